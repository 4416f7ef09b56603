package com.obnenia.view.common.pager;

import android.view.View;

/**
 * Builds the page shown at a position of a guide pager.
 */
public interface PageBuilder {
    View getPage(int position);
}
