package com.obnenia.m.respEntity;

/**
 * Answer of article.
 */
public class ArticleEntity {
}
