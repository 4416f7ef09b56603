/*
 * ButterKnife view binder for LoginActivity: bind fills the title, phone, password and login
 * fields from the layout and routes login clicks to onClick through a debouncing listener, and
 * unbind sets all four fields to null.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

/**
 * Binds LoginActivity's fields and its login click to their layout ids.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.password, "field 'passwordEdit'");
    // The login view is both a field and the click source, so one lookup serves both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called when BaseActivity unbinds in onDestroy, so the activity holds no views afterwards.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.login = null;
  }
}
