/*
 * ButterKnife view binder for PhoneApproveActivity. bind fills seven view fields from the layout,
 * and three of them (the get-code button, the retry text and the submit button) route clicks to
 * the same onClick, which tells them apart by id. unbind clears all seven fields.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

/**
 * Binds PhoneApproveActivity's fields and its clicks to their layout ids.
 */
public class PhoneApproveActivity$$ViewBinder<T extends PhoneApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_state, "field 'phoneState'");
    target.phoneState = finder.castView(view, R.id.phone_state, "field 'phoneState'");
    view = finder.findRequiredView(source, R.id.service_password, "field 'servicePassword'");
    target.servicePassword = finder.castView(view, R.id.service_password, "field 'servicePassword'");
    // The get-code button is a field, so that initView can disable it, and it is also a click
    // source; both come from this one lookup.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCodeButton' and method 'onClick'");
    target.getCodeButton = finder.castView(view, R.id.get_code, "field 'getCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vcode, "field 'vcode'");
    target.vcode = finder.castView(view, R.id.vcode, "field 'vcode'");
    // The retry view is a text view that still takes clicks, and its click acts only once a task
    // id exists.
    view = finder.findRequiredView(source, R.id.retry_code, "field 'retryCodeView' and method 'onClick'");
    target.retryCodeView = finder.castView(view, R.id.retry_code, "field 'retryCodeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // initView disables submit when certification is already done, so this listener then receives
    // no taps.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing every field leaves the activity without view references after onDestroy unbinds it.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneState = null;
    target.servicePassword = null;
    target.getCodeButton = null;
    target.vcode = null;
    target.retryCodeView = null;
    target.submit = null;
  }
}
