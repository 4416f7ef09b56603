/*
 * Connects the identity screen's layout to its activity. bind looks up eleven views by id from the
 * source, casts each one to its field's type and stores it on the target. It also gives the front
 * photo, back photo, face image and submit button a click handler that passes the tapped view to
 * the activity's shared onClick. unbind clears the same eleven fields so the activity stops
 * holding views after teardown. bind must run before any of these fields is read, which the
 * activity does in onCreate through ButterKnife.bind(this).
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

public class IdentityInfoActivity$$ViewBinder<T extends com.obnenia.v.view_impl.activity.IdentityInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout. The quoted text names the field,
    // or the field and its method, in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.idcard_num, "field 'idcardNum'");
    target.idcardNum = finder.castView(view, R.id.idcard_num, "field 'idcardNum'");
    view = finder.findRequiredView(source, R.id.idupstring, "field 'idupstring'");
    target.idupstring = finder.castView(view, R.id.idupstring, "field 'idupstring'");
    view = finder.findRequiredView(source, R.id.idupstring2, "field 'idupstring2'");
    target.idupstring2 = finder.castView(view, R.id.idupstring2, "field 'idupstring2'");
    view = finder.findRequiredView(source, R.id.id_up_photo, "field 'idUpPhoto' and method 'onClick'");
    target.idUpPhoto = finder.castView(view, R.id.id_up_photo, "field 'idUpPhoto'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick only once. All four clickable views call the same target
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iddownstring, "field 'iddownstring'");
    target.iddownstring = finder.castView(view, R.id.iddownstring, "field 'iddownstring'");
    view = finder.findRequiredView(source, R.id.iddownstring2, "field 'iddownstring2'");
    target.iddownstring2 = finder.castView(view, R.id.iddownstring2, "field 'iddownstring2'");
    view = finder.findRequiredView(source, R.id.id_down_photo, "field 'idDownPhoto' and method 'onClick'");
    target.idDownPhoto = finder.castView(view, R.id.id_down_photo, "field 'idDownPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.face_img, "field 'faceImg' and method 'onClick'");
    target.faceImg = finder.castView(view, R.id.face_img, "field 'faceImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is nulled here, one for one, so a field added to bind needs a
    // matching line here too.
    target.title = null;
    target.nameView = null;
    target.idcardNum = null;
    target.idupstring = null;
    target.idupstring2 = null;
    target.idUpPhoto = null;
    target.iddownstring = null;
    target.iddownstring2 = null;
    target.idDownPhoto = null;
    target.faceImg = null;
    target.submit = null;
  }
}
