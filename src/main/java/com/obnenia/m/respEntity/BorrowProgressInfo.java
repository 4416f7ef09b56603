package com.obnenia.m.respEntity;

/**
 * Progress of the current loan: data is its repayment id, status 7 means paid.
 */
public class BorrowProgressInfo {
    private String data;
    private int status;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
