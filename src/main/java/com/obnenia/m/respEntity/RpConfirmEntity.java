package com.obnenia.m.respEntity;

/**
 * Answer of auth/repayment-confirm.
 */
public class RpConfirmEntity {
}
