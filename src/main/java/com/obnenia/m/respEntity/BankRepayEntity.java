package com.obnenia.m.respEntity;

/**
 * Answer of auth/app/activePay.
 */
public class BankRepayEntity {
}
