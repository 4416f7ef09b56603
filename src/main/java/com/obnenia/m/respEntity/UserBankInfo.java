/*
 * Holds the bound bank card as getUserBankInfo returns it: card number, bank name and the phone
 * tied to the card, read by the loan confirmation, bank card and main screens.
 */
package com.obnenia.m.respEntity;

/**
 * The user's bound bank card.
 */
public class UserBankInfo {
    private String cardNo;
    private String bankName;
    private String cardMobile;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardMobile() {
        return cardMobile;
    }

    public void setCardMobile(String cardMobile) {
        this.cardMobile = cardMobile;
    }
}
