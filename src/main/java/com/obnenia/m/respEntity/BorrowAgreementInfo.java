package com.obnenia.m.respEntity;

/**
 * Answer of auth/borrowAgreementInfo.
 */
public class BorrowAgreementInfo {
}
