/*
 * Binds the feedback screen's views from the inflated layout into the matching fields of
 * AdviceActivity, and sends taps on the submit button to the activity's onClick. bind looks up
 * each id, casts the view to the field's type and stores it; unbind clears the same ten fields.
 * The radio buttons and the radio group are bound separately, so the activity gets both the
 * individual options and the group that reports which one is checked.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;
import com.obnenia.view.RadioGroupEx;
import com.obnenia.view.TitleView;

public class AdviceActivity$$ViewBinder<T extends AdviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if an id is missing from the layout, binding fails with the
   * quoted description instead of leaving a field null that would fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view = finder.findRequiredView(source, R.id.file, "field 'file'");
    target.file = finder.castView(view, R.id.file, "field 'file'");
    view = finder.findRequiredView(source, R.id.borrow, "field 'borrow'");
    target.borrow = finder.castView(view, R.id.borrow, "field 'borrow'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.ad, "field 'ad'");
    target.ad = finder.castView(view, R.id.ad, "field 'ad'");
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.content, "field 'contentInput'");
    // The description names both the field and the click method, so a missing submit view reports
    // both uses of it.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // ButterKnife's debouncing listener ignores clicks that arrive until it re-enables itself on
    // the next main-loop pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroupEx'");
    target.radioGroupEx = finder.castView(view, R.id.radioGroup, "field 'radioGroupEx'");
  }

  /**
   * Only fields are cleared here; the click listener set on the submit view in bind stays attached
   * to that view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.credit = null;
    target.file = null;
    target.borrow = null;
    target.pb = null;
    target.ad = null;
    target.other = null;
    target.contentInput = null;
    target.submit = null;
    target.radioGroupEx = null;
  }
}
