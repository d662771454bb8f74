/*
 * Binds and clears the four view fields of a MsgAdapter row holder. Three are looked up by id and
 * cast to their field type, while the notification marker is kept as a plain View and is not cast.
 * A missing id makes findRequiredView fail with an error naming the field. unbind sets all four
 * fields to null.
 */
package com.telribex.gamers.adapter;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTxtMsgTitle = finder.castView(finder.findRequiredView(source, R.id.txt_msg_title, "field 'mTxtMsgTitle'"), R.id.txt_msg_title, "field 'mTxtMsgTitle'");
    target.mTxtMsgContent = finder.castView(finder.findRequiredView(source, R.id.txt_msg_content, "field 'mTxtMsgContent'"), R.id.txt_msg_content, "field 'mTxtMsgContent'");
    target.mTxtMsgTime = finder.castView(finder.findRequiredView(source, R.id.txt_msg_time, "field 'mTxtMsgTime'"), R.id.txt_msg_time, "field 'mTxtMsgTime'");
    target.mViewMessageNotification = finder.findRequiredView(source, R.id.view_message_notification, "field 'mViewMessageNotification'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtMsgTitle = null;
    target.mTxtMsgContent = null;
    target.mTxtMsgTime = null;
    target.mViewMessageNotification = null;
  }
}
