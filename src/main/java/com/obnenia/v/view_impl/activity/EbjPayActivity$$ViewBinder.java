/*
 * Binds EbjPayActivity's WebView and TitleView fields by id for ButterKnife, and each lookup fails
 * if its id is absent from the layout. unbind nulls both fields. No click listeners are attached.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;

public class EbjPayActivity$$ViewBinder<T extends EbjPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.title = null;
  }
}
