/*
 * Binds ResponseActivity's layout. It stores twelve views in the activity's fields and attaches
 * click, editor-action and text-change listener objects, each built from this binder and the
 * target. Some views are bound only as fields, and the back area is bound only for its click. The
 * write-reply view, the comment box and the send view are bound for both. Every lookup is
 * required, so each id must exist in the layout. unbind clears all twelve fields and leaves the
 * listeners on the views.
 */
package com.telribex.gamers.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ResponseActivity$$ViewBinder<T extends ResponseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new ResponseBackClickListener(this, target));
    // These eight views are bound only as fields. The like count, the reply count and the comment
    // text get their click listeners later, from the activity's bindCommentView.
    target.mTxtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'"), R.id.txt_title, "field 'mTxtTitle'");
    target.mCimgUserHeader = finder.castView(finder.findRequiredView(source, R.id.cimg_user_header, "field 'mCimgUserHeader'"), R.id.cimg_user_header, "field 'mCimgUserHeader'");
    target.mTxtUsername = finder.castView(finder.findRequiredView(source, R.id.txt_username, "field 'mTxtUsername'"), R.id.txt_username, "field 'mTxtUsername'");
    target.mTxtCommentTime = finder.castView(finder.findRequiredView(source, R.id.txt_comment_time, "field 'mTxtCommentTime'"), R.id.txt_comment_time, "field 'mTxtCommentTime'");
    target.mTxtCommentContent = finder.castView(finder.findRequiredView(source, R.id.txt_comment_content, "field 'mTxtCommentContent'"), R.id.txt_comment_content, "field 'mTxtCommentContent'");
    target.mTxtLikeCount = finder.castView(finder.findRequiredView(source, R.id.txt_like_count, "field 'mTxtLikeCount'"), R.id.txt_like_count, "field 'mTxtLikeCount'");
    target.msgCountText = finder.castView(finder.findRequiredView(source, R.id.txt_msg_count, "field 'msgCountText'"), R.id.txt_msg_count, "field 'msgCountText'");
    target.mLvReply = finder.castView(finder.findRequiredView(source, R.id.lv_reply, "field 'mLvReply'"), R.id.lv_reply, "field 'mLvReply'");
    view = finder.findRequiredView(source, R.id.txt_write_reply, "field 'mTxtWriteReply' and method 'onClick'");
    target.mTxtWriteReply = finder.castView(view, R.id.txt_write_reply, "field 'mTxtWriteReply'");
    view.setOnClickListener(new ResponseWriteReplyClickListener(this, target));
    // The reply input container is stored so that showReplyInput can make it visible.
    target.mRlayoutReplyInput = finder.castView(finder.findRequiredView(source, R.id.rlayout_reply_input, "field 'mRlayoutReplyInput'"), R.id.rlayout_reply_input, "field 'mRlayoutReplyInput'");
    // The reply box sends on the keyboard's action and re-checks Send after each change.
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'mEdtComment', method 'onEditorAction', and method 'afterTextChanged'");
    target.mEdtComment = finder.castView(view, R.id.edt_comment, "field 'mEdtComment'");
    ((TextView) view).setOnEditorActionListener(new ResponseEditorActionListener(this, target));
    ((TextView) view).addTextChangedListener(new ResponseTextWatcher(this, target));
    // The activity's setupScreen disables this send view at the start. afterTextChanged then
    // enables it only while the trimmed box text is non-empty.
    view = finder.findRequiredView(source, R.id.txt_send, "field 'mTxtSend' and method 'onClick'");
    target.mTxtSend = finder.castView(view, R.id.txt_send, "field 'mTxtSend'");
    view.setOnClickListener(new ResponseSendClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTxtTitle = null;
    target.mCimgUserHeader = null;
    target.mTxtUsername = null;
    target.mTxtCommentTime = null;
    target.mTxtCommentContent = null;
    target.mTxtLikeCount = null;
    target.msgCountText = null;
    target.mLvReply = null;
    target.mTxtWriteReply = null;
    target.mRlayoutReplyInput = null;
    target.mEdtComment = null;
    target.mTxtSend = null;
  }
}
