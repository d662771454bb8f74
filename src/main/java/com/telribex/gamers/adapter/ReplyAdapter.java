/*
 * Shows comment replies in a list, each row with the author's avatar, name, relative time, like
 * and reply counts, and the reply text. Rows are built once with a CommentViewHolder stored in the
 * view tag, and bindView refills them on every reuse, building the text from the reply_content
 * string as HTML when the comment has a nonzero parent reply id. Each holder also listens on the
 * default EventBus for ReplyAgreeEvent and, when the reply id matches its current comment, sets
 * the like icon from the event and moves the like count by one in place, without a rebind.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.event.ReplyAgreeEvent;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.TimeFormatUtils;
import com.telribex.gamers.widget.CircleImageView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplyAdapter extends LoadMoreAdapter<Comment> {

    CommentActionListener replyListener;

    public void setReplyListener(CommentActionListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Reference to the list passed to the constructor, which getItemId reads to produce ids.
     */
    private List<Comment> comments;

    public ReplyAdapter(Context context, List<Comment> list){
        super(context, list);
        this.context = context;
        this.comments = list;
    }

    @Override
    protected View newView(int position, LayoutInflater inflater, ViewGroup container) {
        // Inflates with attachToRoot false so the list view attaches the row itself; the holder
        // goes in the view tag for bindView to fetch on every reuse.
        View view = inflater.inflate(R.layout.item_reply, container, false);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    protected void bindView(int position, Comment comment, View view) {
        super.bindView(position, comment, view);
        CommentViewHolder viewHolder = (CommentViewHolder)view.getTag();
        viewHolder.mTxtUsername.setText(comment.getUserName());
        // The Date constructor reads getcTime as milliseconds since the epoch.
        viewHolder.mTxtCommentTime.setText(TimeFormatUtils.formatRelativeTime(new Date(comment.getcTime())));
        viewHolder.mTxtLikeCount.setText(String.valueOf(comment.getaCount())); //点赞数
        viewHolder.mTxtMsgCount.setText(String.valueOf(comment.getrCount())); //回复数
        // New listeners are set on each bind so a recycled row acts on the comment it shows now,
        // not the one it showed before.
        viewHolder.mTxtUsername.setOnClickListener(new ReplyCommentClickListener(this, comment));
        // The message icon is set on every bind because setCompoundIcon replaces whatever left
        // drawable the row already had.
        setCompoundIcon(viewHolder.mTxtMsgCount, R.drawable.selector_message_s);
        viewHolder.mRlayoutMsg.setOnClickListener(new ReplyAddClickListener(this, comment));
        // A nonzero parent reply id takes the HTML path; otherwise the text is set as plain text,
        // so markup characters in it show as typed.
        if (comment.getpReplyId() != 0) {
            // 用户名和评论内容是纯文本，插入HTML前先转义
            String format = String.format(context.getString(R.string.reply_content),
                    TextUtils.htmlEncode(String.valueOf(comment.getrUserName())),
                    TextUtils.htmlEncode(String.valueOf(comment.getComments())));
            viewHolder.mTxtRreplyContent.setText(Html.fromHtml(format));
        } else {
            viewHolder.mTxtRreplyContent.setText(comment.getComments());
        }
        // Both branches set the icon so a recycled row never keeps the previous comment's like
        // state.
        if (comment.isAgreed()) {
            setCompoundIcon(viewHolder.mTxtLikeCount, R.drawable.like_pre);
        } else {
            setCompoundIcon(viewHolder.mTxtLikeCount, R.drawable.like_nor);
        }
        viewHolder.mRlayoutLike.setOnClickListener(new CommentAgreeClickListener(this, comment));
        // The avatar URL is the configured base URL followed directly by the user id.
        ImageLoaderUtils.displayImageWithDefaults(AppConfig.USER_ICON_BASE_URL + comment.getUid(), viewHolder.mCimgUserHeader);
        // The holder keeps the bound comment so a later ReplyAgreeEvent updates the comment this
        // row shows now.
        viewHolder.comment = comment;
    }

    // 设置textview左侧的drawable图标及其大小
    private void setCompoundIcon(TextView view, int resId) {
        // setCompoundDrawables draws a drawable at its own bounds, so bounds are set by hand; both
        // sides use the len_24 dimension, giving a square icon.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.len_24),
                context.getResources().getDimensionPixelOffset(R.dimen.len_24));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public long getItemId(int position) {
        // Positions past the list, or holding null, get id 0; the others use the comment id, so
        // the id follows the comment rather than its slot.
        if (position >= comments.size() || comments.get(position) == null)
            return 0;
        return comments.get(position).getCommentId();
    }

    /**
     * Row holder. It stays registered on the default EventBus, until its list is detached, so like
     * toggles can redraw the row without a full rebind.
     */
    public class CommentViewHolder {

        @Bind(R.id.cimg_user_header)
        CircleImageView mCimgUserHeader;
        @Bind(R.id.txt_username)
        TextView mTxtUsername;
        @Bind(R.id.txt_comment_time)
        TextView mTxtCommentTime;
        @Bind(R.id.rlayout_like)
        RelativeLayout mRlayoutLike;
        @Bind(R.id.rlayout_msg)
        RelativeLayout mRlayoutMsg;
        @Bind(R.id.txt_msg_count)
        TextView mTxtMsgCount;
        @Bind(R.id.txt_like_count)
        TextView mTxtLikeCount;
        @Bind(R.id.txt_rreply_content)
        TextView mTxtRreplyContent;
        Comment comment;

        public CommentViewHolder(View view){
            // Fills the @Bind fields before registering; the isRegistered check keeps EventBus
            // from rejecting a second registration of the same holder.
            ButterKnife.bind(this, view);
            if(!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            view.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * Delivered on the main thread, so the row's views can be changed directly here.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReplyAgreeEvent(ReplyAgreeEvent toggle) {
            if (toggle == null)
                return;
            // Only the toggle whose reply id equals this row's reply id is applied. Every other
            // live holder ignores it.
            if (toggle.getReplyId() != comment.getReplyId())
                return;
            comment.setAgreed(toggle.isAgreed());
            // The count moves by one toward the new state: e.g. 5 likes become 6 when the event
            // says agreed and 4 when it does not; the event is applied even when it matches the
            // current state, so a repeated event moves the count again.
            int change = 0;
            if (comment.isAgreed()) {
                setCompoundIcon(mTxtLikeCount, R.drawable.like_pre);
                ++ change;
            } else {
                setCompoundIcon(mTxtLikeCount, R.drawable.like_nor);
                -- change;
            }
            comment.setaCount(change + comment.getaCount());
            mTxtLikeCount.setText(String.valueOf(comment.getaCount()));
        }
    }
}
