/*
 * Connects the eight view fields of a ReplyAdapter.CommentViewHolder to the views of a row and
 * later releases them. bind looks up each id in source with findRequiredView, which fails when the
 * view is absent, then casts it to the field's declared type; the quoted field names serve only as
 * labels in those failure messages. unbind sets every field back to null so the holder no longer
 * keeps the row's views.
 */
package com.telribex.gamers.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.CircleImageView;

public class ReplyAdapter$CommentViewHolder$$ViewBinder<T extends ReplyAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one view: it is found by id as a plain View and then cast into its
   * field, so a missing id or a view of another type stops the bind at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cimg_user_header, "field 'mCimgUserHeader'");
    target.mCimgUserHeader = finder.castView(view, R.id.cimg_user_header, "field 'mCimgUserHeader'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txt_username, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txt_comment_time, "field 'mTxtCommentTime'");
    target.mTxtCommentTime = finder.castView(view, R.id.txt_comment_time, "field 'mTxtCommentTime'");
    view = finder.findRequiredView(source, R.id.rlayout_like, "field 'mRlayoutLike'");
    target.mRlayoutLike = finder.castView(view, R.id.rlayout_like, "field 'mRlayoutLike'");
    view = finder.findRequiredView(source, R.id.rlayout_msg, "field 'mRlayoutMsg'");
    target.mRlayoutMsg = finder.castView(view, R.id.rlayout_msg, "field 'mRlayoutMsg'");
    view = finder.findRequiredView(source, R.id.txt_msg_count, "field 'mTxtMsgCount'");
    target.mTxtMsgCount = finder.castView(view, R.id.txt_msg_count, "field 'mTxtMsgCount'");
    view = finder.findRequiredView(source, R.id.txt_like_count, "field 'mTxtLikeCount'");
    target.mTxtLikeCount = finder.castView(view, R.id.txt_like_count, "field 'mTxtLikeCount'");
    view = finder.findRequiredView(source, R.id.txt_rreply_content, "field 'mTxtRreplyContent'");
    target.mTxtRreplyContent = finder.castView(view, R.id.txt_rreply_content, "field 'mTxtRreplyContent'");
  }

  /**
   * Nulls exactly the fields that bind set, so a holder used after unbind sees only null views.
   */
  @Override
  public void unbind(T target) {
    target.mCimgUserHeader = null;
    target.mTxtUsername = null;
    target.mTxtCommentTime = null;
    target.mRlayoutLike = null;
    target.mRlayoutMsg = null;
    target.mTxtMsgCount = null;
    target.mTxtLikeCount = null;
    target.mTxtRreplyContent = null;
  }
}
