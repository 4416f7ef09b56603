package com.obnenia.m;

/**
 * Answer of the login and SMS code calls.
 */
public class BaseStringNewResponse<T> extends BaseNewResponse<T> {
}
