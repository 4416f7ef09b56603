package com.obnenia.m;

/**
 * Answer of the card binding calls.
 */
public class BaseYibaoResponse<T> extends BaseNewResponse<T> {
}
