package com.obnenia.m.respEntity;

/**
 * Answer of binding a card: status TO_VALIDATE (a code was sent) or BIND_SUCCESS.
 */
public class BankBindEntity {
    private String orderId;
    private String status;
    private String msg;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
