/*
 * Binds the apply-confirmation screen's views into ApplyConfirmActivity. These include the amount,
 * term and fee views, the fee-detail image, the bank and whole-number views, the agreement
 * checkbox and labels, the message view and the submit button. Five views get a debounced click
 * listener that calls the one target onClick. Two of those are agreement text views that are bound
 * only for their clicks and have no field. unbind clears the thirteen fields but removes no
 * listeners.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;

public class ApplyConfirmActivity$$ViewBinder<T extends ApplyConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at bind time with its description when the id is missing from the
   * layout, so layout ids and these fields must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.apply_amount, "field 'applyAmount'");
    target.applyAmount = finder.castView(view, R.id.apply_amount, "field 'applyAmount'");
    view = finder.findRequiredView(source, R.id.apply_time_limit, "field 'applyTimeLimit'");
    target.applyTimeLimit = finder.castView(view, R.id.apply_time_limit, "field 'applyTimeLimit'");
    view = finder.findRequiredView(source, R.id.fee_amount, "field 'feeAmount'");
    target.feeAmount = finder.castView(view, R.id.fee_amount, "field 'feeAmount'");
    view = finder.findRequiredView(source, R.id.fee_detail, "field 'feeDetail'");
    target.feeDetail = finder.castView(view, R.id.fee_detail, "field 'feeDetail'");
    view = finder.findRequiredView(source, R.id.fee_detail_img, "field 'feeDetailImg'");
    target.feeDetailImg = finder.castView(view, R.id.fee_detail_img, "field 'feeDetailImg'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.whole_num, "field 'wholeNumView'");
    target.wholeNumView = finder.castView(view, R.id.whole_num, "field 'wholeNumView'");
    // The description names the field and the method because this one view is both stored and made
    // clickable.
    view = finder.findRequiredView(source, R.id.agreement_checkbox, "field 'agreementCheckbox' and method 'onClick'");
    target.agreementCheckbox = finder.castView(view, R.id.agreement_checkbox, "field 'agreementCheckbox'");
    // All five listeners forward the tapped view itself to the same onClick, so the target can
    // tell which control was pressed only from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreement_label_textview, "field 'agreementLabelTextview'");
    target.agreementLabelTextview = finder.castView(view, R.id.agreement_label_textview, "field 'agreementLabelTextview'");
    view = finder.findRequiredView(source, R.id.agreement_textview, "field 'agreementTextview' and method 'onClick'");
    target.agreementTextview = finder.castView(view, R.id.agreement_textview, "field 'agreementTextview'");
    // The agreement text view gets its own listener, separate from the checkbox, and both end up
    // in the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Debouncing drops repeat taps until the next main-loop pass, so one fast double tap on submit
    // yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'messageView'");
    target.messageView = finder.castView(view, R.id.message, "field 'messageView'");
    // Found only to attach the click listener; no field keeps it, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.agreement_zmxy_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the view above: clickable, but not stored on the target.
    view = finder.findRequiredView(source, R.id.agreement_apply_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the thirteen stored fields; the five click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.applyAmount = null;
    target.applyTimeLimit = null;
    target.feeAmount = null;
    target.feeDetail = null;
    target.feeDetailImg = null;
    target.bank = null;
    target.wholeNumView = null;
    target.agreementCheckbox = null;
    target.agreementLabelTextview = null;
    target.agreementTextview = null;
    target.submit = null;
    target.messageView = null;
  }
}
