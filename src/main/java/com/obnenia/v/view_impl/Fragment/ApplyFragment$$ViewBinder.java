/*
 * Binds ApplyFragment's annotated view fields and its click handler to an inflated layout. bind
 * looks up each of the nine views by id and stores it in the matching field. For six of them it
 * also attaches a listener that forwards the click to the fragment's single onClick, which
 * branches on the view id. unbind clears the same nine fields, so they can be read only between a
 * bind and the matching unbind.
 */
package com.obnenia.v.view_impl.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

public class ApplyFragment$$ViewBinder<T extends ApplyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming this description, when the id is absent from source, so
        // a layout missing any bound id makes bind fail instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.go_activate, "field 'goActivate' and method 'onClick'");
        target.goActivate = finder.castView(view, R.id.go_activate, "field 'goActivate'");
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the
        // first has been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // seekbar1, fCreditNum and sevenDay get no click listener here; the fragment sets its own
        // range listener on the seek bar and a checked-change listener on segmented in
        // onActivityCreated.
        view = finder.findRequiredView(source, R.id.seekbar1, "field 'seekbar1'");
        target.seekbar1 = finder.castView(view, R.id.seekbar1, "field 'seekbar1'");
        view = finder.findRequiredView(source, R.id.f_credit_num, "field 'fCreditNum'");
        target.fCreditNum = finder.castView(view, R.id.f_credit_num, "field 'fCreditNum'");
        view = finder.findRequiredView(source, R.id.seven_day, "field 'sevenDay'");
        target.sevenDay = finder.castView(view, R.id.seven_day, "field 'sevenDay'");
        view = finder.findRequiredView(source, R.id.segmented, "field 'segmented' and method 'onClick'");
        target.segmented = finder.castView(view, R.id.segmented, "field 'segmented'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.return_num, "field 'returnNum' and method 'onClick'");
        target.returnNum = finder.castView(view, R.id.return_num, "field 'returnNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.about_img, "field 'aboutImg' and method 'onClick'");
        target.aboutImg = finder.castView(view, R.id.about_img, "field 'aboutImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rate_num, "field 'rateNumView' and method 'onClick'");
        target.rateNumView = finder.castView(view, R.id.rate_num, "field 'rateNumView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'onClick'");
        target.applyButton = finder.castView(view, R.id.apply_button, "field 'applyButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the fragment's references to its old view hierarchy; reading
        // any of them after this and before the next bind throws a NullPointerException.
        target.goActivate = null;
        target.seekbar1 = null;
        target.fCreditNum = null;
        target.sevenDay = null;
        target.segmented = null;
        target.returnNum = null;
        target.aboutImg = null;
        target.rateNumView = null;
        target.applyButton = null;
    }
}
