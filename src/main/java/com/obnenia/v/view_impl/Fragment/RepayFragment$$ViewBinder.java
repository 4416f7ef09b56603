/*
 * ButterKnife view binder for RepayFragment: bind looks up the amount and date text views and
 * wires both pay buttons to the fragment's onClick, and unbind clears the two text fields.
 */
package com.obnenia.v.view_impl.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

/**
 * Binds RepayFragment's fields and its two ways to pay to their layout ids.
 */
public class RepayFragment$$ViewBinder<T extends RepayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so any change to the layout must keep these ids.
        view = finder.findRequiredView(source, R.id.repay_num, "field 'repayNum'");
        target.repayNum = finder.castView(view, R.id.repay_num, "field 'repayNum'");
        view = finder.findRequiredView(source, R.id.repay_time, "field 'repayTime'");
        target.repayTime = finder.castView(view, R.id.repay_time, "field 'repayTime'");
        view = finder.findRequiredView(source, R.id.repay_bank, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap does not open the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both buttons share one onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.repay_alipay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two text fields are cleared, because the buttons are wired by listener alone
        // and have no fields.
        target.repayNum = null;
        target.repayTime = null;
    }
}
