/*
 * Connects BankCardActivity's layout views to its fields and click handler. bind looks up each
 * view by resource id in source, casts it to the field's type and stores it on target. It gives
 * the bank chooser row and the submit button debounced listeners that forward to target.onClick.
 * unbind clears the same nine fields, so bind must have run before the activity reads any of them.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.bank_choose_lay, "field 'bankChooseLay' and method 'onClick'");
    target.bankChooseLay = finder.castView(view, R.id.bank_choose_lay, "field 'bankChooseLay'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing base class drops rapid repeat taps before forwarding the view to the
      // activity's shared onClick, which switches on the view id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tt, "field 'tt'");
    target.tt = finder.castView(view, R.id.tt, "field 'tt'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  /**
   * Nulling each bound field drops the activity's references to the views; the listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.card = null;
    target.bank = null;
    target.bankChooseLay = null;
    target.phoneEdit = null;
    target.submit = null;
    target.ll = null;
    target.tt = null;
    target.imageView = null;
  }
}
