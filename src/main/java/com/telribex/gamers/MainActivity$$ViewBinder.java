/*
 * Binds MainActivity's annotated view fields and click handlers for one inflated layout. bind
 * looks up each required view by id and casts it to its field type. For the clickable views it
 * also attaches a debouncing listener that calls onClick (title, login, message, search) or
 * onMenuClick (rank, reserve, discover). unbind sets all fourteen bound fields back to null.
 */
package com.telribex.gamers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so the found view is cast once
    // and the same object gets the listener.
    View view;
    // The description string is only used in the exception message when the id is missing from the
    // layout; a missing view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle' and method 'onClick'");
    // castView checks that the view fits the field's declared type and fails with the given
    // description when it does not.
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mImgLoginUser = finder.castView(finder.findRequiredView(source, R.id.img_login_user, "field 'mImgLoginUser'"), R.id.img_login_user, "field 'mImgLoginUser'");
    target.mImgLogin = finder.castView(finder.findRequiredView(source, R.id.img_login, "field 'mImgLogin'"), R.id.img_login, "field 'mImgLogin'");
    view = finder.findRequiredView(source, R.id.rlayout_login, "field 'mRlayoutLogin' and method 'onClick'");
    target.mRlayoutLogin = finder.castView(view, R.id.rlayout_login, "field 'mRlayoutLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mImgMessage = finder.castView(finder.findRequiredView(source, R.id.img_message, "field 'mImgMessage'"), R.id.img_message, "field 'mImgMessage'");
    // mViewMessageNotification is declared as a plain View, so the found view is assigned without
    // a cast.
    target.mViewMessageNotification = finder.findRequiredView(source, R.id.view_message_notification, "field 'mViewMessageNotification'");
    view = finder.findRequiredView(source, R.id.rlayout_message, "field 'mRlayoutMessage' and method 'onClick'");
    target.mRlayoutMessage = finder.castView(view, R.id.rlayout_message, "field 'mRlayoutMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mImgSearch = finder.castView(finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'"), R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.rlayout_search, "field 'mRlayoutSearch' and method 'onClick'");
    target.mRlayoutSearch = finder.castView(view, R.id.rlayout_search, "field 'mRlayoutSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mViewpagerMain = finder.castView(finder.findRequiredView(source, R.id.viewpager_main, "field 'mViewpagerMain'"), R.id.viewpager_main, "field 'mViewpagerMain'");
    // The three bottom-menu items share onMenuClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llayout_rank, "field 'mLlayoutRank' and method 'onMenuClick'");
    target.mLlayoutRank = finder.castView(view, R.id.llayout_rank, "field 'mLlayoutRank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMenuClick(v);
        }
      });
    // llayout_main is bound as a field only and gets no click listener.
    target.mLlayoutMain = finder.castView(finder.findRequiredView(source, R.id.llayout_main, "field 'mLlayoutMain'"), R.id.llayout_main, "field 'mLlayoutMain'");
    view = finder.findRequiredView(source, R.id.llayout_reserve, "field 'mLlayoutReserve' and method 'onMenuClick'");
    target.mLlayoutReserve = finder.castView(view, R.id.llayout_reserve, "field 'mLlayoutReserve'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMenuClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llayout_discover, "field 'mLlayoutDiscover' and method 'onMenuClick'");
    target.mLlayoutDiscover = finder.castView(view, R.id.llayout_discover, "field 'mLlayoutDiscover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMenuClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mImgLoginUser = null;
    target.mImgLogin = null;
    target.mRlayoutLogin = null;
    target.mImgMessage = null;
    target.mViewMessageNotification = null;
    target.mRlayoutMessage = null;
    target.mImgSearch = null;
    target.mRlayoutSearch = null;
    target.mViewpagerMain = null;
    target.mLlayoutRank = null;
    target.mLlayoutMain = null;
    target.mLlayoutReserve = null;
    target.mLlayoutDiscover = null;
  }
}
