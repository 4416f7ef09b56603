/*
 * Binds the borrow-record list screen's title, list view, empty-state image and refresh layout
 * into ApplyRecordActivity, and unbind clears them. No click handlers are wired here; the activity
 * attaches its own item-click and refresh listeners.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;
import com.obnenia.view.cjj.MaterialRefreshLayout;

public class ApplyRecordActivity$$ViewBinder<T extends ApplyRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated layout, or binding fails with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.empty_image_view, "field 'emptyImageView'");
    target.emptyImageView = finder.castView(view, R.id.empty_image_view, "field 'emptyImageView'");
    view = finder.findRequiredView(source, R.id.refresh_root, "field 'refreshRoot'");
    target.refreshRoot = finder.castView(view, R.id.refresh_root, "field 'refreshRoot'");
  }

  /**
   * After this runs, refreshRoot is null, which is why the activity's finishRefresh checks it
   * before use.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.listview = null;
    target.emptyImageView = null;
    target.refreshRoot = null;
  }
}
