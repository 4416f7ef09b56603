/*
 * Wires the views of a CertCenterActivity layout into its fields and sends their clicks to its
 * onClick method, for ButterKnife's bind and unbind calls. bind looks up each view by resource id
 * in the source, casts it to the field's type and stores it on the target. The three certification
 * rows and the OK button also get a DebouncingOnClickListener that passes the clicked view to
 * target.onClick. unbind nulls every field that bind set, so the activity must not use them again
 * until it is bound again.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;
import com.obnenia.view.TitleView;

public class CertCenterActivity$$ViewBinder<T extends CertCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, so the layout must hold every id
    // listed here; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.id_mark, "field 'idMark'");
    target.idMark = finder.castView(view, R.id.id_mark, "field 'idMark'");
    view = finder.findRequiredView(source, R.id.id_cert_lay, "field 'idCertLay' and method 'onClick'");
    target.idCertLay = finder.castView(view, R.id.id_cert_lay, "field 'idCertLay'");
    // The listener captures the final target, so each click calls back into this same activity;
    // the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_mark, "field 'pMark'");
    target.pMark = finder.castView(view, R.id.p_mark, "field 'pMark'");
    view = finder.findRequiredView(source, R.id.person_cert_lay, "field 'personCertLay' and method 'onClick'");
    target.personCertLay = finder.castView(view, R.id.person_cert_lay, "field 'personCertLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_mark, "field 'phoneMark'");
    target.phoneMark = finder.castView(view, R.id.phone_mark, "field 'phoneMark'");
    view = finder.findRequiredView(source, R.id.phone_cert_lay, "field 'phoneCertLay' and method 'onClick'");
    target.phoneCertLay = finder.castView(view, R.id.phone_cert_lay, "field 'phoneCertLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onClick'");
    target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.title = null;
    target.idMark = null;
    target.idCertLay = null;
    target.pMark = null;
    target.personCertLay = null;
    target.phoneMark = null;
    target.phoneCertLay = null;
    target.okButton = null;
  }
}
