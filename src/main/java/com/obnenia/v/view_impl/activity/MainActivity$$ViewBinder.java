/*
 * Wires a MainActivity instance to the views in its layout: bind looks up each view by resource
 * id, stores it in the activity's field, and attaches click listeners that all forward to the
 * activity's single onClick handler, while unbind clears those field references again. The source
 * argument is where views are searched, and the Finder decides how, so the same code serves any
 * source ButterKnife can search. Because unbind only nulls fields, bind must run before any of the
 * fields are read, and they must not be used after unbind.
 */
package com.obnenia.v.view_impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hcxz.cxqb.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs in a fixed order, one view at a time. Any missing id stops the whole method with
   * an exception from findRequiredView, leaving the fields bound so far set and the rest
   * untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view found just
    // before it and never to a view looked up later.
    View view;
    // The quoted text is only a description used in the error message when the id is missing or
    // the cast fails. It does not change which view is found.
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneView'");
    // castView checks the found view against the declared type of the target field. A layout that
    // uses a different widget class for this id fails here at bind time instead of later at first
    // use.
    target.phoneView = finder.castView(view, R.id.phone, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.authstep, "field 'authstepView'");
    target.authstepView = finder.castView(view, R.id.authstep, "field 'authstepView'");
    view = finder.findRequiredView(source, R.id.message_img, "field 'messageImg' and method 'onClick'");
    target.messageImg = finder.castView(view, R.id.message_img, "field 'messageImg'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession across all such
    // listeners, so a fast double tap reaches onClick only once. The clicked view is passed
    // through so onClick can tell callers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame1, "field 'frame1'");
    target.frame1 = finder.castView(view, R.id.frame1, "field 'frame1'");
    // As with messageImg, this view is both kept in a field and made clickable. Both forms use the
    // same onClick, so it has to tell its callers apart by the view it receives.
    view = finder.findRequiredView(source, R.id.person_img, "field 'personImg' and method 'onClick'");
    target.personImg = finder.castView(view, R.id.person_img, "field 'personImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_level, "field 'creditLevel'");
    target.creditLevel = finder.castView(view, R.id.credit_level, "field 'creditLevel'");
    view = finder.findRequiredView(source, R.id.card_img, "field 'cardImg'");
    target.cardImg = finder.castView(view, R.id.card_img, "field 'cardImg'");
    view = finder.findRequiredView(source, R.id.card_freeze_img, "field 'cardFreeze'");
    target.cardFreeze = finder.castView(view, R.id.card_freeze_img, "field 'cardFreeze'");
    view = finder.findRequiredView(source, R.id.credit_num, "field 'creditNum'");
    target.creditNum = finder.castView(view, R.id.credit_num, "field 'creditNum'");
    view = finder.findRequiredView(source, R.id.credit_string, "field 'creditString'");
    target.creditString = finder.castView(view, R.id.credit_string, "field 'creditString'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.payback_time, "field 'paybackTime'");
    target.paybackTime = finder.castView(view, R.id.payback_time, "field 'paybackTime'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_go_img, "field 'photoGoImg' and method 'onClick'");
    target.photoGoImg = finder.castView(view, R.id.photo_go_img, "field 'photoGoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.borrow_record_lay, "field 'borrowRecordLay' and method 'onClick'");
    target.borrowRecordLay = finder.castView(view, R.id.borrow_record_lay, "field 'borrowRecordLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.helpcenter_lay, "field 'helpcenterLay' and method 'onClick'");
    target.helpcenterLay = finder.castView(view, R.id.helpcenter_lay, "field 'helpcenterLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_lay, "field 'feedbackLay' and method 'onClick'");
    target.feedbackLay = finder.castView(view, R.id.feedback_lay, "field 'feedbackLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three frames and the two images that follow are only stored. No listener is attached,
    // so any tab switching that uses them is driven from other clickable views in this method.
    view = finder.findRequiredView(source, R.id.fl_main, "field 'flMain'");
    target.flMain = finder.castView(view, R.id.fl_main, "field 'flMain'");
    view = finder.findRequiredView(source, R.id.fl_find, "field 'flFind'");
    target.flFind = finder.castView(view, R.id.fl_find, "field 'flFind'");
    view = finder.findRequiredView(source, R.id.fl_my, "field 'flMy'");
    target.flMy = finder.castView(view, R.id.fl_my, "field 'flMy'");
    view = finder.findRequiredView(source, R.id.ivMain, "field 'ivMain'");
    target.ivMain = finder.castView(view, R.id.ivMain, "field 'ivMain'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.empty_image_view, "field 'emptyImageView'");
    target.emptyImageView = finder.castView(view, R.id.empty_image_view, "field 'emptyImageView'");
    view = finder.findRequiredView(source, R.id.refresh_root, "field 'refreshRoot'");
    target.refreshRoot = finder.castView(view, R.id.refresh_root, "field 'refreshRoot'");
    // Here the view is only made clickable and is not stored in a field. The activity has no
    // reference to it, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.certcenter_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weichat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_main and rl_mine are clickable containers with no field. Together with the fields stored
    // above, onClick can presumably use them to switch between the bound frames.
    view = finder.findRequiredView(source, R.id.rl_main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 25 fields that bind assigned, in the same order. The click listeners set on
   * the views are left in place, so a view can still call target.onClick if it is clicked after
   * this.
   */
  @Override public void unbind(T target) {
    target.phoneView = null;
    target.authstepView = null;
    target.messageImg = null;
    target.frame1 = null;
    target.personImg = null;
    target.creditLevel = null;
    target.cardImg = null;
    target.cardFreeze = null;
    target.creditNum = null;
    target.creditString = null;
    target.cardNo = null;
    target.paybackTime = null;
    target.photo = null;
    target.photoGoImg = null;
    target.borrowRecordLay = null;
    target.helpcenterLay = null;
    target.feedbackLay = null;
    target.flMain = null;
    target.flFind = null;
    target.flMy = null;
    target.ivMain = null;
    target.ivMine = null;
    // Clearing the list view reference does not clear its adapter or contents. It only drops the
    // activity's pointer to the view.
    target.listview = null;
    target.emptyImageView = null;
    target.refreshRoot = null;
  }
}
