/*
 * Binds Comment models to item_comment rows. Each row shows a star score or a reservation label,
 * chosen by the game type given at construction, along with like and reply counts, up to two reply
 * previews and a foldable body. Like, reply and whole-item taps go through small listener classes
 * that pass the comment and an ACTION_ code to the one CommentActionListener set on the adapter.
 * Each view holder keeps the comment it last bound and listens on the event bus, so like and reply
 * changes published elsewhere update the visible row and the shared model in place.
 */
package com.telribex.gamers.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.event.AgreeEvent;
import com.telribex.gamers.event.CommentAddedEvent;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.GameType;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.TimeFormatUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.widget.CircleImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CommentAdapter extends BaseQuickAdapter<Comment, CommentAdapter.CommentViewHolder> {

    /**
     * Action codes passed to CommentActionListener.onEvent. The reply-count tap and both
     * reply-name taps all use ACTION_REPLY.
     */
    public static final int ACTION_LIKE = 0;
    public static final int ACTION_ITEM_CLICK = 1;
    public static final int ACTION_REPLY = 2;

    private int gameType = GameType.ONLINE.getType();

    public CommentAdapter(int gameType) {
        super(R.layout.item_comment);
        this.gameType = gameType;
    }

    /**
     * Package-private so the click listener classes can read it when a tap happens. While it is
     * null those taps do nothing, and setting it later takes effect for rows already bound.
     */
    CommentActionListener listener;

    public void setOnCommentActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(CommentViewHolder helper, Comment item) {
        helper.setText(R.id.txt_username, item.getUserName())
                .setText(R.id.txt_comment_time, TimeFormatUtils.formatRelativeTime(new Date(item.getcTime())));
        // setGone(id, true) makes a view visible and false makes it gone. Online games show the
        // rating bar with the comment's score and hide the reservation label. Other types do the
        // reverse and say whether the commenter reserved.
        if (gameType == GameType.ONLINE.getType()) {//在线游戏
            helper.setGone(R.id.txt_is_reserve, false)
                    .setGone(R.id.srb_start, true);
            SimpleRatingBar simpleRatingBar = helper.getView(R.id.srb_start);
            simpleRatingBar.setRating(item.getScore());
        } else {
            helper.setGone(R.id.txt_is_reserve, true)
                    .setGone(R.id.srb_start, false);
            if (item.isRegistered()) {
                helper.setText(R.id.txt_is_reserve, mContext.getString(R.string.already_reserved));
            } else {
                helper.setText(R.id.txt_is_reserve, mContext.getString(R.string.no_reserve));
            }
        }
        //点赞
        TextView mLikeTextView = helper.getView(R.id.txt_like_count);
        mLikeTextView.setText(String.valueOf(item.getaCount()));
        if (item.isAgreed()) {
            setCompoundIcon(mLikeTextView, R.drawable.like_pre);
        } else {
            setCompoundIcon(mLikeTextView, R.drawable.like_nor);
        }
        mLikeTextView.setOnClickListener(new LikeClickListener(this, item));
        //回复
        TextView mReplyTextView = helper.getView(R.id.txt_msg_count);
        setCompoundIcon(mReplyTextView, R.drawable.selector_message_s);
        mReplyTextView.setText(String.valueOf(item.getrCount()));
        mReplyTextView.setOnClickListener(new ReplyCountClickListener(this, item));
        TextView mTextViewSummary = helper.getView(R.id.txt_comment_content);
        TextView showAllTextView = helper.getView(R.id.txt_show_all);
        mTextViewSummary.setText(item.getComments());
        // Hide both reply rows and the total label first, because a recycled holder may still show
        // those of an earlier comment. The code below turns back on only what this comment needs.
        helper.setGone(R.id.llayout_reply1, false)
                .setGone(R.id.llayout_reply2, false)
                .setGone(R.id.txt_total_reply, false);

        List<Comment> replyList = item.getReplyList();
        if (replyList != null && replyList.size() != 0) {
            // Case 2 falls through into case 1. A two-reply list fills row 2 from index 1 and row
            // 1 from index 0, while a one-reply list fills only row 1.
            switch (replyList.size()) {
                case 2:
                    Comment secondComment = replyList.get(1);
                    TextView mSecondReplyUserNameTextView = helper.getView(R.id.txt_reply_username2);
                    mSecondReplyUserNameTextView.setText(secondComment.getUserName() + ":");
                    helper.setText(R.id.txt_reply_content2, secondComment.getComments());
                    mSecondReplyUserNameTextView.setOnClickListener(new Reply2ClickListener(this, secondComment));
                    helper.setGone(R.id.llayout_reply2, true);
                    // falls through to show the first reply as well
                case 1:
                    Comment firstComment = replyList.get(0);
                    TextView mFirstReplyUserNameTextView = helper.getView(R.id.txt_reply_username1);
                    mFirstReplyUserNameTextView.setText(firstComment.getUserName() + ":");
                    helper.setText(R.id.txt_reply_content1, firstComment.getComments());
                    mFirstReplyUserNameTextView.setOnClickListener(new Reply1ClickListener(this, firstComment));
                    helper.setGone(R.id.llayout_reply1, true);
            }
        }

        // The total label appears only when the reply count exceeds the two previews. For example,
        // rCount 5 formats total_reply with 5 and shows it, while rCount 2 leaves it hidden.
        if (item.getrCount() > 2) {
            helper.setText(R.id.txt_total_reply, String.format(mContext.getString(R.string.total_reply),
                    item.getrCount())).setGone(R.id.txt_total_reply, true);
        }
        CircleImageView mCircleImageView = helper.getView(R.id.cimg_user_header);
        ImageLoaderUtils.displayImageWithDefaults(AppConfig.USER_ICON_BASE_URL + item.getUid(), mCircleImageView);
        //折叠
        UiUtils.hideView(showAllTextView);
        showAllTextView.setOnClickListener(new FoldToggleListener(this, mTextViewSummary, showAllTextView));
        helper.getView(R.id.comments_item).setOnClickListener(new CommentItemClickListener(this, item));
        mTextViewSummary.post(new CommentFoldTask(helper, item));
        // Set last so the event subscribers in CommentViewHolder compare incoming ids with, and
        // update, the comment this row now shows.
        helper.comment = item;
    }

    /**
     * Each holder registers itself on the default event bus once, until its list is detached, then
     * updates its own row when a matching comment id arrives.
     */
    public class CommentViewHolder extends BaseViewHolder {
        /**
         * The comment most recently bound. The event handlers change its counts in place, so the
         * model stays in step with the row text.
         */
        public Comment comment;

        public CommentViewHolder(View view) {
            super(view);
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            view.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * On an AgreeEvent for this row's comment, stores the new agreed state, swaps the icon and
         * moves the count by one. For example, aCount 7 becomes 8 when agreed and 6 when not.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onAgreeEvent(AgreeEvent event) {
            if (event != null && comment != null) {
                if (event.getCommentId() == comment.getCommentId()) {
                    comment.setAgreed(event.isAgreed());
                    TextView likeTextView = getView(R.id.txt_like_count);
                    int change = 0;
                    if (comment.isAgreed()) {
                        setCompoundIcon(likeTextView, R.drawable.like_pre);
                        change = 1;
                    } else {
                        setCompoundIcon(likeTextView, R.drawable.like_nor);
                        change = -1;
                    }
                    comment.setaCount(comment.getaCount() + change);
                    likeTextView.setText(String.valueOf(comment.getaCount()));
                }
            }
        }

        /**
         * Each CommentAddedEvent for this comment adds exactly one to the reply count, e.g. 3 to
         * 4, and refreshes that text. The reply previews are not rebuilt here.
         */
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
        public void onCommentAddedEvent(CommentAddedEvent event) {
            if (event != null && comment != null) {
                if (event.getCommentId() == comment.getCommentId()) {
                    comment.setrCount(comment.getrCount() + 1);
                    setText(R.id.txt_msg_count, String.valueOf(comment.getrCount()));
                }
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set first to a len_24
     * square. The icon goes in the left slot, replacing any earlier left icon.
     */
    private void setCompoundIcon(TextView textView, int resId) {
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(mContext, resId);
        drawable.setBounds(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.len_24),
                mContext.getResources().getDimensionPixelOffset(R.dimen.len_24));
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    class CommentFoldTask implements Runnable {
        private Comment comment;
        private CommentViewHolder holder;

        public CommentFoldTask(CommentViewHolder holder, Comment comment) {
            this.comment = comment;
            this.holder = holder;
        }

        @Override
        public void run() {
            TextView mTextViewSummary = this.holder.getView(R.id.txt_comment_content);
            TextView showAllTextView = holder.getView(R.id.txt_show_all);
            // A body longer than four lines sets the comment's fold flag, and nothing here clears
            // it. Any later bind of the same comment therefore folds to four lines with the
            // show_all toggle, even if the measured count is then four or fewer.
            if (mTextViewSummary.getLineCount() > 4) comment.setFold(true);
            if (comment.isFold()) {
                mTextViewSummary.setMaxLines(4);
                showAllTextView.setText(mContext.getString(R.string.show_all));
                UiUtils.showView(showAllTextView);
            } else {
                UiUtils.hideView(showAllTextView);
            }
        }
    }

}
