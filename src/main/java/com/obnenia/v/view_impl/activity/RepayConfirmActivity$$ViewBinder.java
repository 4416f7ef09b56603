/*
 * Looks up the five views of the repay confirmation layout, stores them in the activity's fields
 * and forwards taps on the submit button to the activity's onClick. unbind sets the same five
 * fields back to null so the activity keeps no view references after it is unbound.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;

public class RepayConfirmActivity$$ViewBinder<T extends com.obnenia.v.view_impl.activity.RepayConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.repay_amount, "field 'repayAmount'");
    target.repayAmount = finder.castView(view, R.id.repay_amount, "field 'repayAmount'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a burst of rapid taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.repayAmount = null;
    target.bank = null;
    target.phoneNum = null;
    target.submit = null;
  }
}
