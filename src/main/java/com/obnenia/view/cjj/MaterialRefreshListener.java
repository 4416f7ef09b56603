package com.obnenia.view.cjj;

/**
 * Callbacks of {@link MaterialRefreshLayout}.
 */
public abstract class MaterialRefreshListener {

    /** Called when a pull-down refresh starts. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Called when a pull-up load-more starts. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** Called when a refresh or load-more has been finished. */
    public void onfinish() {
    }
}
