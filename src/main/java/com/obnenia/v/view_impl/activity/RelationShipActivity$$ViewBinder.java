/*
 * Looks up each of RelationShipActivity's eight views by layout id in the given source and stores
 * it in the matching field, then routes submit clicks to the activity's onClick. ButterKnife.bind
 * in the activity reaches this binder, so the fields hold views only after that call. unbind
 * clears the same eight fields but leaves the click listener on the submit view in place.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

/**
 * Binds RelationShipActivity's fields and its submit click to their layout ids.
 */
public class RelationShipActivity$$ViewBinder<T extends RelationShipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, and castView casts to
    // the field's type, so a layout missing one of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.relation1, "field 'relation1'");
    target.relation1 = finder.castView(view, R.id.relation1, "field 'relation1'");
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.phone1, "field 'phone1'");
    target.phone1 = finder.castView(view, R.id.phone1, "field 'phone1'");
    view = finder.findRequiredView(source, R.id.relation2, "field 'relation2'");
    target.relation2 = finder.castView(view, R.id.relation2, "field 'relation2'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.phone2, "field 'phone2'");
    target.phone2 = finder.castView(view, R.id.phone2, "field 'phone2'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The debouncing listener ignores further clicks until a re-enable posted by the previous
    // click has run, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.relation1 = null;
    target.name1 = null;
    target.phone1 = null;
    target.relation2 = null;
    target.name2 = null;
    target.phone2 = null;
    target.submit = null;
  }
}
