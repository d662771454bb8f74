/*
 * Binds the views of one comment row to the fields of a CommentAdapter.CommentViewHolder and later
 * releases them. bind looks up each view id in the row, casts it to its field's declared type and
 * stores it in the holder. unbind sets all sixteen fields back to null so the holder no longer
 * points at the views.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class CommentAdapter$CommentViewHolder$$ViewBinder<T extends CommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids fails here instead of
   * leaving a null field. The quoted field name is the text the error reports, and castView turns
   * the plain View into the field's own type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the holder's typed fields keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.cimg_user_header, "field 'mCimgUserHeader'");
    target.mCimgUserHeader = finder.castView(view, R.id.cimg_user_header, "field 'mCimgUserHeader'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txt_username, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txt_comment_time, "field 'mTxtCommentTime'");
    target.mTxtCommentTime = finder.castView(view, R.id.txt_comment_time, "field 'mTxtCommentTime'");
    view = finder.findRequiredView(source, R.id.srb_start, "field 'mSrbStart'");
    target.mSrbStart = finder.castView(view, R.id.srb_start, "field 'mSrbStart'");
    view = finder.findRequiredView(source, R.id.txt_is_reserve, "field 'mTxtIsReserve'");
    target.mTxtIsReserve = finder.castView(view, R.id.txt_is_reserve, "field 'mTxtIsReserve'");
    view = finder.findRequiredView(source, R.id.txt_comment_content, "field 'mTxtCommentContent'");
    target.mTxtCommentContent = finder.castView(view, R.id.txt_comment_content, "field 'mTxtCommentContent'");
    view = finder.findRequiredView(source, R.id.txt_msg_count, "field 'mTxtMsgCount'");
    target.mTxtMsgCount = finder.castView(view, R.id.txt_msg_count, "field 'mTxtMsgCount'");
    view = finder.findRequiredView(source, R.id.txt_like_count, "field 'mTxtLikeCount'");
    target.mTxtLikeCount = finder.castView(view, R.id.txt_like_count, "field 'mTxtLikeCount'");
    view = finder.findRequiredView(source, R.id.txt_show_all, "field 'mTxtShowAll'");
    target.mTxtShowAll = finder.castView(view, R.id.txt_show_all, "field 'mTxtShowAll'");
    // The two reply slots are bound as separate numbered fields: a username, a content text and
    // the layout that encloses them, in the same order for slot 1 and slot 2.
    view = finder.findRequiredView(source, R.id.txt_reply_username1, "field 'mTxtReplyUsername1'");
    target.mTxtReplyUsername1 = finder.castView(view, R.id.txt_reply_username1, "field 'mTxtReplyUsername1'");
    view = finder.findRequiredView(source, R.id.txt_reply_content1, "field 'mTxtReplyContent1'");
    target.mTxtReplyContent1 = finder.castView(view, R.id.txt_reply_content1, "field 'mTxtReplyContent1'");
    view = finder.findRequiredView(source, R.id.llayout_reply1, "field 'mLlayoutReply1'");
    target.mLlayoutReply1 = finder.castView(view, R.id.llayout_reply1, "field 'mLlayoutReply1'");
    view = finder.findRequiredView(source, R.id.txt_reply_username2, "field 'mTxtReplyUsername2'");
    target.mTxtReplyUsername2 = finder.castView(view, R.id.txt_reply_username2, "field 'mTxtReplyUsername2'");
    view = finder.findRequiredView(source, R.id.txt_reply_content2, "field 'mTxtReplyContent2'");
    target.mTxtReplyContent2 = finder.castView(view, R.id.txt_reply_content2, "field 'mTxtReplyContent2'");
    view = finder.findRequiredView(source, R.id.llayout_reply2, "field 'mLlayoutReply2'");
    target.mLlayoutReply2 = finder.castView(view, R.id.llayout_reply2, "field 'mLlayoutReply2'");
    view = finder.findRequiredView(source, R.id.txt_total_reply, "field 'mTxtTotalReply'");
    target.mTxtTotalReply = finder.castView(view, R.id.txt_total_reply, "field 'mTxtTotalReply'");
  }

  /**
   * This only nulls the holder's fields and touches no view, so any use of these fields after
   * unbind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mCimgUserHeader = null;
    target.mTxtUsername = null;
    target.mTxtCommentTime = null;
    target.mSrbStart = null;
    target.mTxtIsReserve = null;
    target.mTxtCommentContent = null;
    target.mTxtMsgCount = null;
    target.mTxtLikeCount = null;
    target.mTxtShowAll = null;
    target.mTxtReplyUsername1 = null;
    target.mTxtReplyContent1 = null;
    target.mLlayoutReply1 = null;
    target.mTxtReplyUsername2 = null;
    target.mTxtReplyContent2 = null;
    target.mLlayoutReply2 = null;
    target.mTxtTotalReply = null;
  }

}
