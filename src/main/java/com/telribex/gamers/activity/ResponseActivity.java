package com.telribex.gamers.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.adapter.ReplyAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.event.AgreeEvent;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.TimeFormatUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One comment with its replies and a reply box. Opened from a game's comments with the extras
 * "comment", "game", "fromPosition" and "isReply" (open the reply box at once), or from a message
 * with "gameId", "commentId", "fromPosition" and "isReply"; then the comment and the game are
 * fetched.
 */
public class ResponseActivity extends BaseActivity implements CommentActionListener {

    /**
     * Action code of ReplyAdapter's reply taps (the name or the reply icon of a reply).
     */
    private static final int ACTION_REPLY = 102;

    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.cimg_user_header)
    CircleImageView mCimgUserHeader;
    @Bind(R.id.txt_username)
    TextView mTxtUsername;
    @Bind(R.id.txt_comment_time)
    TextView mTxtCommentTime;
    @Bind(R.id.txt_comment_content)
    TextView mTxtCommentContent;
    @Bind(R.id.txt_like_count)
    TextView mTxtLikeCount;
    @Bind(R.id.txt_msg_count)
    TextView msgCountText;
    @Bind(R.id.lv_reply)
    ListView mLvReply;
    @Bind(R.id.txt_write_reply)
    TextView mTxtWriteReply;
    @Bind(R.id.rlayout_reply_input)
    RelativeLayout mRlayoutReplyInput;
    @Bind(R.id.edt_comment)
    EditText mEdtComment;
    @Bind(R.id.txt_send)
    TextView mTxtSend;

    Comment comment;
    /**
     * What the next reply answers: a copy of the comment, or of one of its replies. The reply is
     * sent as this copy with the typed text.
     */
    Comment replyComment;
    Game game;
    ReplyAdapter replyAdapter;
    /**
     * Replies asked for per page.
     */
    int pageSize = 20;
    private long commentId;
    private int fromPosition;
    private boolean isReply;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_response;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Falls back to 0 when the extra is absent.
        fromPosition = getIntent().getIntExtra("fromPosition", 0);
        isReply = getIntent().getBooleanExtra("isReply", false);
        comment = (Comment) getIntent().getSerializableExtra("comment");
        game = (Game) getIntent().getSerializableExtra("game");
        // Send stays off until afterTextChanged sees non-blank text.
        mTxtSend.setEnabled(false);

        replyAdapter = new ReplyAdapter(this, new ArrayList<Comment>());
        replyAdapter.setReplyListener(this);
        mLvReply.setAdapter(replyAdapter);

        if (comment != null) {
            commentId = comment.getCommentId();
            // A copy, so text typed for a reply never lands in the shown comment.
            replyComment = comment.clone();
            bindCommentView();
        } else {
            // Without a "comment" extra the id comes from "commentId" and falls back to 0 if that
            // is absent too. replyComment stays null until the comment is bound.
            commentId = getIntent().getLongExtra("commentId", 0);
            ApiClient.getInstance().getCommentById(commentId).enqueue(new CommentResponseCallback(this));
        }
        if (game != null) {
            bindGameView();
        } else {
            // The game is fetched by the "gameId" extra alone, with no package name.
            ApiClient.getInstance().getGameByIdAndPackage(getIntent().getStringExtra("gameId"), null)
                    .enqueue(new ResponseGameCallback(this));
        }
        // With the listener set on an empty list, the adapter asks for page 0 at once; the footer
        // asks for each later page.
        replyAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener<Comment>() {
            @Override
            public void onLoadMore(LoadMoreAdapter<Comment> adapter, int page) {
                loadReplies(page);
            }
        });
    }

    /**
     * Shows the comment; its like, reply-count and text views answer taps from now on.
     */
    void bindCommentView() {
        mTxtUsername.setText(comment.getUserName());
        // cTime is read as milliseconds since the epoch.
        mTxtCommentTime.setText(TimeFormatUtils.formatRelativeTime(new Date(comment.getcTime())));
        mTxtCommentContent.setText(comment.getComments());
        msgCountText.setText(String.valueOf(comment.getrCount()));
        showLikeState();
        // The avatar URL is the base URL followed by the user id.
        ImageLoaderUtils.displayImageWithDefaults(AppConfig.USER_ICON_BASE_URL + comment.getUid(), mCimgUserHeader);
        // These listeners are set only once a comment is shown, so taps before that do nothing.
        mTxtLikeCount.setOnClickListener(new ResponseAgreeClickListener(this));
        msgCountText.setOnClickListener(new ResponseMsgCountClickListener(this));
        mTxtCommentContent.setOnClickListener(new ResponseCommentContentClickListener(this));
        EventTracker.trackCommentShow(game, comment, fromPosition);
        // Cleared first, so a later call doesn't open the box again.
        if (isReply) {
            isReply = false;
            showReplyInput();
        }
    }

    private void showLikeState() {
        mTxtLikeCount.setText(String.valueOf(comment.getaCount()));
        mTxtLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                comment.isAgreed() ? R.drawable.like_pre : R.drawable.like_nor, 0, 0, 0);
    }

    /**
     * The game's name is the screen title.
     */
    void bindGameView() {
        // This may run before the game has been fetched, while game is still null.
        if (game != null) {
            mTxtTitle.setText(game.getGameName());
        }
    }

    void loadReplies(int page) {
        ApiClient.getInstance().getReplyList(commentId, page, pageSize)
                .enqueue(new ResponseCommentListCallback(this));
    }

    /**
     * Opens the reply box for replyComment, with the keyboard.
     */
    void showReplyInput() {
        UiUtils.showView(mRlayoutReplyInput);
        // With no replyComment yet, the box opens without the "reply to" hint.
        if (replyComment != null) {
            mEdtComment.setHint(String.format(getString(R.string.reply_to), replyComment.getUserName()));
        }
        mEdtComment.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        manager.showSoftInput(mEdtComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick({R.id.rlayout_back, R.id.txt_send, R.id.txt_write_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.txt_send:
                sendReply();
                break;
            case R.id.txt_write_reply:
                // The bottom bar always answers the comment itself.
                if (comment != null) {
                    replyComment = comment.clone();
                    showReplyInput();
                }
                break;
        }
    }

    /**
     * Send is on only while the box holds text.
     */
    @OnTextChanged(value = R.id.edt_comment, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged() {
        mTxtSend.setEnabled(!TextUtils.isEmpty(mEdtComment.getText().toString().trim()));
    }

    /**
     * The keyboard's send action (no event) or a hardware Enter (on key down) sends the reply.
     */
    @OnEditorAction(R.id.edt_comment)
    boolean onEditorAction(KeyEvent event) {
        // The key-up of an Enter press is consumed but not sent, so one press sends once.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            sendReply();
        }
        // Returning true consumes the action, so the box does not also act on it.
        return true;
    }

    private void sendReply() {
        // A guest is sent to log in, and the typed text stays in the box.
        if (!UserSession.isLoggedIn()) {
            startActivity(new Intent(this, LoginModelActivity.class));
            return;
        }
        String text = mEdtComment.getText().toString().trim();
        // Whitespace-only text is ignored. So is a tap before the comment has loaded.
        if (TextUtils.isEmpty(text) || replyComment == null) {
            return;
        }
        // The text goes onto the copy, which is the same object handed to the callback.
        replyComment.setComments(text);
        // ResponseCommentCallback turns Send on again whatever the answer.
        mTxtSend.setEnabled(false);
        ApiClient.getInstance().submitReply(replyComment)
                .enqueue(new ResponseCommentCallback(this, replyComment));
    }

    /**
     * A tap on a reply's name or reply icon answers that reply.
     */
    @Override
    public void onEvent(int eventCode, Object obj) {
        if (eventCode == ACTION_REPLY && obj instanceof Comment) {
            Comment reply = (Comment) obj;
            // A copy of the tapped reply, with pReplyId set to that reply's id.
            replyComment = reply.clone();
            replyComment.setpReplyId(reply.getReplyId());
            showReplyInput();
        }
    }

    /**
     * A like or unlike of the shown comment moves its count by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeEvent(AgreeEvent event) {
        // Events for any other comment are ignored.
        if (event != null && comment != null && event.getCommentId() == comment.getCommentId()) {
            comment.setAgreed(event.isAgreed());
            // For example, a count of 5 becomes 6 on a like and 4 on an unlike.
            comment.setaCount(comment.getaCount() + (event.isAgreed() ? 1 : -1));
            showLikeState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in setupScreen, so the bus drops this activity once it is gone.
        EventBus.getDefault().unregister(this);
    }
}
