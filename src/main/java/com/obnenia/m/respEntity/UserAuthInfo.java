/*
 * Maps the nested certification answer onto objects: the root holds authReports, which holds three
 * Section objects under the server's upper-case keys, and each Section has an int stage and an
 * ItemList of six boolean items. The JSONField names bind each private field to its JSON key, and
 * the getters and setters carry the same upper-case names.
 */
package com.obnenia.m.respEntity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Certification state: three sections (identity, personal info, phone), each with allAuthed
 * (0 not done, 1 in progress, 2 done) and the items of the section.
 */
public class UserAuthInfo {
    /**
     * Stays null when the answer has no authReports, so readers must check it before going down to
     * a section.
     */
    private AuthReports authReports;

    public AuthReports getAuthReports() {
        return authReports;
    }

    public void setAuthReports(AuthReports authReports) {
        this.authReports = authReports;
    }

    public static class AuthReports {
        /**
         * The section fields start null, unlike the items below, so a section key missing from the
         * answer leaves its getter returning null.
         */
        @JSONField(name = "IDENTITY_INFORMATION")
        private Section identityInformation;
        @JSONField(name = "PERSONEL_INFO")
        private Section personelInfo;
        @JSONField(name = "PHONE_AUTH")
        private Section phoneAuth;

        public Section getIDENTITY_INFORMATION() {
            return identityInformation;
        }

        public void setIDENTITY_INFORMATION(Section section) {
            identityInformation = section;
        }

        public Section getPERSONEL_INFO() {
            return personelInfo;
        }

        public void setPERSONEL_INFO(Section section) {
            personelInfo = section;
        }

        public Section getPHONE_AUTH() {
            return phoneAuth;
        }

        public void setPHONE_AUTH(Section section) {
            phoneAuth = section;
        }
    }

    /**
     * allAuthed is a three-state int even though its getter is named isAllAuthed, so callers
     * compare it with 0, 1 or 2 rather than treating it as a boolean.
     */
    public static class Section {
        private int allAuthed;
        /**
         * Starts as an empty ItemList, so a section whose answer omits itemList still yields items
         * that all read as not authed.
         */
        private ItemList itemList = new ItemList();

        public int isAllAuthed() {
            return allAuthed;
        }

        public void setAllAuthed(int allAuthed) {
            this.allAuthed = allAuthed;
        }

        public ItemList getItemList() {
            return itemList;
        }

        public void setItemList(ItemList itemList) {
            this.itemList = itemList;
        }
    }

    /**
     * Every section gets the same six item slots; any key the server omits keeps its default Item.
     */
    public static class ItemList {
        @JSONField(name = "IDCARD_FACE")
        private Item idcardFace = new Item();
        @JSONField(name = "IDCARD_PHOTO")
        private Item idcardPhoto = new Item();
        @JSONField(name = "IDCARD_REALNAME")
        private Item idcardRealname = new Item();
        @JSONField(name = "COMPANY_INFO")
        private Item companyInfo = new Item();
        @JSONField(name = "CONTACT_INFO")
        private Item contactInfo = new Item();
        @JSONField(name = "BANKCARD_INFO")
        private Item bankcardInfo = new Item();

        public Item getIDCARD_FACE() {
            return idcardFace;
        }

        public void setIDCARD_FACE(Item item) {
            idcardFace = item;
        }

        public Item getIDCARD_PHOTO() {
            return idcardPhoto;
        }

        public void setIDCARD_PHOTO(Item item) {
            idcardPhoto = item;
        }

        public Item getIDCARD_REALNAME() {
            return idcardRealname;
        }

        public void setIDCARD_REALNAME(Item item) {
            idcardRealname = item;
        }

        public Item getCOMPANY_INFO() {
            return companyInfo;
        }

        public void setCOMPANY_INFO(Item item) {
            companyInfo = item;
        }

        public Item getCONTACT_INFO() {
            return contactInfo;
        }

        public void setCONTACT_INFO(Item item) {
            contactInfo = item;
        }

        public Item getBANKCARD_INFO() {
            return bankcardInfo;
        }

        public void setBANKCARD_INFO(Item item) {
            bankcardInfo = item;
        }
    }

    public static class Item {
        /**
         * Defaults to false, so an item missing from the answer counts as not authed.
         */
        private boolean authed;

        public boolean isAuthed() {
            return authed;
        }

        public void setAuthed(boolean authed) {
            this.authed = authed;
        }
    }
}
