package com.obnenia.m.respEntity;

/**
 * The answer of auth/borrow-fee, read by the loan tab as its FeeInfo.
 */
public class BorrowFeeEntity extends FeeInfo {
}
