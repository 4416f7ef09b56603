package com.obnenia.view.common.pager;

import android.widget.ImageView;

/**
 * Builds the indicator dot of a guide pager page.
 */
public interface DotBuilder {
    ImageView getDot(int position);
}
