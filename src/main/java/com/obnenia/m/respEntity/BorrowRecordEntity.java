/*
 * Holds one loan record as the server sends it; the record list reads totalMoney, fangTime and
 * realRepaymentTime from it to build each row.
 */
package com.obnenia.m.respEntity;

/**
 * One loan: amount, term in days, and lending, due and repayment dates (milliseconds; realRepaymentTime null while unpaid).
 */
public class BorrowRecordEntity {
    private String id;
    /**
     * Kept as text; the record row parses it to a number before formatting it.
     */
    private String totalMoney;
    private int loanTerm;
    /**
     * The dates are boxed Long, so a date the answer leaves out stays null rather than 0.
     */
    private Long fangTime;
    private Long repaymentDate;
    /**
     * Only the null test matters to the record row: null shows the loan as unpaid, any value as
     * repaid.
     */
    private Long realRepaymentTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
    }

    public Long getFangTime() {
        return fangTime;
    }

    public void setFangTime(Long fangTime) {
        this.fangTime = fangTime;
    }

    public Long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(Long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public Long getRealRepaymentTime() {
        return realRepaymentTime;
    }

    public void setRealRepaymentTime(Long realRepaymentTime) {
        this.realRepaymentTime = realRepaymentTime;
    }
}
