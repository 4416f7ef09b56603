/*
 * Connects PersonalInfoActivity's layout to its fields. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. For the six clickable views
 * (the five row layouts and the submit button) it also attaches a listener that forwards the click
 * to the target's single onClick. unbind later sets all thirteen fields back to null. bind must
 * run before the target touches any of these fields.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

/**
 * The type parameter T lets the same binder serve PersonalInfoActivity or a subclass of it. Every
 * field is written directly, so those fields must stay non-private.
 */
public class PersonalInfoActivity$$ViewBinder<T extends com.obnenia.v.view_impl.activity.PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own lookup, before view is overwritten by the next one.
    View view;
    // Lookups are required: if an id is missing from the layout, the Finder fails with the quoted
    // description naming the field, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.live_area, "field 'liveArea'");
    target.liveArea = finder.castView(view, R.id.live_area, "field 'liveArea'");
    view = finder.findRequiredView(source, R.id.live_city_lay, "field 'liveCityLay' and method 'onClick'");
    target.liveCityLay = finder.castView(view, R.id.live_city_lay, "field 'liveCityLay'");
    // The debouncing listener drops rapid repeated clicks and passes the clicked view on, so
    // onClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_area_detail, "field 'liveAreaDetail'");
    target.liveAreaDetail = finder.castView(view, R.id.live_area_detail, "field 'liveAreaDetail'");
    view = finder.findRequiredView(source, R.id.live_years, "field 'liveYears'");
    target.liveYears = finder.castView(view, R.id.live_years, "field 'liveYears'");
    view = finder.findRequiredView(source, R.id.live_years_lay, "field 'liveYearsLay' and method 'onClick'");
    target.liveYearsLay = finder.castView(view, R.id.live_years_lay, "field 'liveYearsLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relation_mark, "field 'relationMark'");
    target.relationMark = finder.castView(view, R.id.relation_mark, "field 'relationMark'");
    view = finder.findRequiredView(source, R.id.work_info_lay, "field 'workInfoLay' and method 'onClick'");
    target.workInfoLay = finder.castView(view, R.id.work_info_lay, "field 'workInfoLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_mark, "field 'workMark'");
    target.workMark = finder.castView(view, R.id.work_mark, "field 'workMark'");
    view = finder.findRequiredView(source, R.id.relation_lay, "field 'relationLay' and method 'onClick'");
    target.relationLay = finder.castView(view, R.id.relation_lay, "field 'relationLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_mark, "field 'bankMark'");
    target.bankMark = finder.castView(view, R.id.bank_mark, "field 'bankMark'");
    view = finder.findRequiredView(source, R.id.collection_lay, "field 'collectionLay' and method 'onClick'");
    target.collectionLay = finder.castView(view, R.id.collection_lay, "field 'collectionLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views so the activity no longer references them; the click listeners are not
   * removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.liveArea = null;
    target.liveCityLay = null;
    target.liveAreaDetail = null;
    target.liveYears = null;
    target.liveYearsLay = null;
    target.relationMark = null;
    target.workInfoLay = null;
    target.workMark = null;
    target.relationLay = null;
    target.bankMark = null;
    target.collectionLay = null;
    target.submit = null;
  }
}
