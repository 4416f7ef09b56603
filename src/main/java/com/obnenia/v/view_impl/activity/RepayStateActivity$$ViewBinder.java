/*
 * Looks up the ten views of the repayment status layout into the activity's fields. It attaches a
 * debounced click listener to four of them: the bank toggle, the bank row, submit and the phone
 * text. All four forward to the single onViewClicked handler, which tells them apart by view id.
 * unbind nulls all ten fields again.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;

public class RepayStateActivity$$ViewBinder<T extends com.obnenia.v.view_impl.activity.RepayStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.iv_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    // onViewClicked has no branch for this id, so tapping the toggle only flips its own checked
    // state.
    view = finder.findRequiredView(source, R.id.check_bank, "field 'checkBank' and method 'onViewClicked'");
    target.checkBank = finder.castView(view, R.id.check_bank, "field 'checkBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // A tap anywhere on the bank row goes to onViewClicked, which checks the toggle. The row
    // therefore acts as a larger target that selects the card but never deselects it.
    view = finder.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = finder.castView(view, R.id.rl_bank, "field 'rlBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Submit uses the same debounced dispatch, and the activity applies its own fast-click check
    // on top of it.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The phone text is forwarded like the others, and onViewClicked opens the dialer for it.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every field set in bind is nulled here, so the layout's views are no longer reachable through
   * the activity.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ivState = null;
    target.tvState = null;
    target.tvInfo = null;
    target.ivBank = null;
    target.tvBank = null;
    target.checkBank = null;
    target.rlBank = null;
    target.submit = null;
    target.tvPhone = null;
  }
}
