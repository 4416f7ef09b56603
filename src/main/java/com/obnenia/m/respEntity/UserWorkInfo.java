/*
 * Holds the user's workplace as three plain strings, company name, phone and address, which are
 * set from JSON and read back unchanged.
 */
package com.obnenia.m.respEntity;

/**
 * Work information of the user.
 */
public class UserWorkInfo {
    private String companyName;
    private String companyPhone;
    private String companyAddress;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}
