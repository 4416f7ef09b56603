/*
 * Binds the borrow-record detail screen's title and five text views into
 * ApplyRecordsItemDetailActivity, and unbind clears them again. The text views are for the amount,
 * term, payout time, due date and actual repayment time. Nothing on this screen is clickable, so
 * no listeners are attached.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;

public class ApplyRecordsItemDetailActivity$$ViewBinder<T extends ApplyRecordsItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required; a layout without one of them fails here with the named field instead of
   * failing later in getDataSuccess.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.apply_amount, "field 'applyAmount'");
    target.applyAmount = finder.castView(view, R.id.apply_amount, "field 'applyAmount'");
    view = finder.findRequiredView(source, R.id.apply_limit, "field 'applyLimit'");
    target.applyLimit = finder.castView(view, R.id.apply_limit, "field 'applyLimit'");
    view = finder.findRequiredView(source, R.id.got_time, "field 'gotTime'");
    target.gotTime = finder.castView(view, R.id.got_time, "field 'gotTime'");
    view = finder.findRequiredView(source, R.id.should_payback_time, "field 'shouldPaybackTime'");
    target.shouldPaybackTime = finder.castView(view, R.id.should_payback_time, "field 'shouldPaybackTime'");
    view = finder.findRequiredView(source, R.id.real_payback_time, "field 'realPaybackTime'");
    target.realPaybackTime = finder.castView(view, R.id.real_payback_time, "field 'realPaybackTime'");
  }

  /**
   * Once these are null, a presenter callback that arrives afterwards and calls getDataSuccess
   * would dereference null text views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.applyAmount = null;
    target.applyLimit = null;
    target.gotTime = null;
    target.shouldPaybackTime = null;
    target.realPaybackTime = null;
  }
}
