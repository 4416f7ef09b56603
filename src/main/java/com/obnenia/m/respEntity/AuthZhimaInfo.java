package com.obnenia.m.respEntity;

/**
 * Answer of auth/zhima/authquery.
 */
public class AuthZhimaInfo {
}
