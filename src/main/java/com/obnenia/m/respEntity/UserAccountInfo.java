/*
 * Holds the account state that the loan tab, main screen and certification center load through
 * getUserInfo; both states are plain int codes, and the credit line is text.
 */
package com.obnenia.m.respEntity;

/**
 * Account state: status (0 new, 3 under review, 4 frozen), borrowStatus (1 active) and the credit line.
 */
public class UserAccountInfo {
    private int status;
    private int borrowStatus;
    /**
     * Kept as text, so a reader must parse it before any arithmetic.
     */
    private String creditMoney;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBorrowStatus() {
        return borrowStatus;
    }

    public void setBorrowStatus(int borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }
}
