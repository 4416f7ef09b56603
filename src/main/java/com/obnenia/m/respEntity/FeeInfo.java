package com.obnenia.m.respEntity;

/**
 * Fee rule of auth/borrow-fee: the daily rate and the loan term.
 */
public class FeeInfo {
    private double rate;
    private String loanTerm;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }
}
