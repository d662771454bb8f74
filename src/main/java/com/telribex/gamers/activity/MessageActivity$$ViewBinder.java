/*
 * Finds the views of a MessageActivity in source, stores six of them in the target's fields and
 * gives five of them a click listener. unbind clears the same six fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * Sets the fields from activity_message (the title bar plus the included fragment_message) and
 * attaches the click handlers. Every id is required, so a layout missing one fails at bind time.
 */
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back row and the login button get a listener but no field. The description string is
    // used only in the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new MessageBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new MessageLoginClickListener(this, target));
    target.mLlayoutNoLogin = finder.castView(finder.findRequiredView(source, R.id.llayout_no_login, "field 'mLlayoutNoLogin'"), R.id.llayout_no_login, "field 'mLlayoutNoLogin'");
    // Each of the three tabs is stored and made clickable from one lookup. Each tab gets its own
    // listener object, built with this binder and the target.
    view = finder.findRequiredView(source, R.id.txt_msg_replay, "field 'mTxtMsgReplay' and method 'onTabClick'");
    target.mTxtMsgReplay = finder.castView(view, R.id.txt_msg_replay, "field 'mTxtMsgReplay'");
    view.setOnClickListener(new MessageReplyTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_msg_comment, "field 'mTxtMsgComment' and method 'onTabClick'");
    target.mTxtMsgComment = finder.castView(view, R.id.txt_msg_comment, "field 'mTxtMsgComment'");
    view.setOnClickListener(new MessageCommentTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_msg_os, "field 'mTxtMsgOs' and method 'onTabClick'");
    target.mTxtMsgOs = finder.castView(view, R.id.txt_msg_os, "field 'mTxtMsgOs'");
    view.setOnClickListener(new MessageSystemTabClickListener(this, target));
    // The view pager and the message text are stored only, with no listener.
    target.mMyViewpager = finder.castView(finder.findRequiredView(source, R.id.myViewpager, "field 'mMyViewpager'"), R.id.myViewpager, "field 'mMyViewpager'");
    target.mTxtMsg = finder.castView(finder.findRequiredView(source, R.id.txt_msg, "field 'mTxtMsg'"), R.id.txt_msg, "field 'mTxtMsg'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to their views.
    target.mLlayoutNoLogin = null;
    target.mTxtMsgReplay = null;
    target.mTxtMsgComment = null;
    target.mTxtMsgOs = null;
    target.mMyViewpager = null;
    target.mTxtMsg = null;
  }
}
