/*
 * Gives each screen a fixed set-up order, a lazily made Operation for starting other screens, and
 * at most one progress dialog at a time.
 */
package com.obnenia.v.view_impl.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.obnenia.v.view_impl.Operation;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the screens: subclasses set their content and bind their views before calling
 * onCreate, which sets up the title and views; initData runs on every return to the screen.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private Operation operation;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run once per activity instance, unlike initData, so work done here is not repeated
        // when the user returns.
        initTitle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first one after onCreate, so whatever a subclass
        // loads here is fetched again when the user comes back.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the view references that ButterKnife.bind set in the subclass.
        ButterKnife.unbind(this);
    }

    public abstract void initTitle();

    public abstract void initView();

    public abstract void initData();

    public Operation getOperation() {
        if (operation == null) {
            operation = new Operation(this);
        }
        return operation;
    }

    public Activity getWContext() {
        return this;
    }

    public void showProgress(String msg) {
        // Any dialog already showing is closed first, so repeated calls replace the dialog instead
        // of stacking them.
        hideProgress();
        progressDialog = ProgressDialog.show(this, null, msg);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog wasn't showing, so the next showProgress starts from
        // nothing.
        progressDialog = null;
    }
}
