package com.obnenia.m.respEntity;

/**
 * Answer of auth/repayment-confirm: the amount due of the loan to repay and its due date (milliseconds).
 */
public class RpConfirmEntity {
    private String repayMoney;
    private Long repaymentDate;

    public String getRepayMoney() {
        return repayMoney;
    }

    public void setRepayMoney(String repayMoney) {
        this.repayMoney = repayMoney;
    }

    public Long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(Long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }
}
