package com.telribex.gamers.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.UserSession;

import es.dmoral.toasty.Toasty;

/**
 * Rates and comments the game of the "gameId" extra. The user's earlier comment on the game, if
 * any, is loaded into the editor and sent again with the changes; Done stays off until that
 * lookup has finished.
 */
public class EditCommentActivity extends BaseActivity {

    @Bind(R.id.txt_done)
    TextView mTxtDone;
    @Bind(R.id.rb_score)
    RatingBar mRbScore;
    @Bind(R.id.edt_comment)
    EditText mEdtComment;

    /**
     * The user's earlier comment on this game; null until one is found.
     */
    Comment comment;
    /**
     * Null when the extra is absent; it is then sent as is to both the lookup and the submit.
     */
    private String gameId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_comment;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        gameId = getIntent().getStringExtra("gameId");
        // Without this, a submit before the lookup answers would send a fresh Comment instead of
        // the loaded one.
        mTxtDone.setEnabled(false);
        ApiClient.getInstance().getSingleGameCommentById(gameId).enqueue(new EditCommentLoadCallback(this));
    }

    /**
     * Fills the editor with an earlier comment; null (none yet) leaves it empty.
     */
    void showComment(Comment comment) {
        if (comment != null) {
            // The score is applied even when the stored text is null.
            mRbScore.setRating(comment.getScore());
            if (comment.getComments() != null) {
                mEdtComment.setText(comment.getComments());
                // Puts the cursor after the loaded text.
                mEdtComment.setSelection(mEdtComment.getText().length());
            }
        }
    }

    @OnClick({R.id.rlayout_back, R.id.txt_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                onBackPressed();
                break;
            case R.id.txt_done:
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // Trimmed, so text of only spaces counts as empty.
        String text = mEdtComment.getText().toString().trim();
        // A rating of 0 means not rated. It is checked before the text, so an unrated empty form
        // reports only the missing rating.
        if (mRbScore.getRating() <= 0) {
            Toasty.info(getApplicationContext(), getString(R.string.please_rate_the_game), Toast.LENGTH_SHORT, true).show();
            return;
        }
        if (TextUtils.isEmpty(text)) {
            Toasty.info(getApplicationContext(), getString(R.string.please_write_comment), Toast.LENGTH_SHORT, true).show();
            return;
        }
        GamerUser user = UserSession.getUser();
        // Without a session the user is sent to log in, and this screen stays open with the
        // entered rating and text.
        if (user == null) {
            startActivity(new Intent(this, LoginModelActivity.class));
            return;
        }
        // An earlier comment is sent again with its id, so the server replaces it.
        if (comment == null) {
            comment = new Comment();
            comment.setGameId(gameId);
        }
        // Score and text are written into the stored comment before the request, so it keeps them
        // even if the request fails.
        comment.setScore(mRbScore.getRating());
        comment.setComments(text);
        ApiClient.getInstance().submitComment(comment).enqueue(new EditCommentCallback(this, comment, user));
    }

    /**
     * Leaving with text in the editor asks first whether to drop it.
     */
    @Override
    public void onBackPressed() {
        // Text of only spaces leaves without asking.
        if (TextUtils.isEmpty(mEdtComment.getText().toString().trim())) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.give_up_comment))
                .setNegativeButton(getString(R.string.cancel), new EditCommentCancelListener(this))
                .setPositiveButton(getString(R.string.sure), new EditCommentConfirmListener(this))
                .create()
                .show();
    }

    /**
     * The user chose to drop the comment.
     */
    void onDialogConfirmed() {
        // Finishes directly, because going through onBackPressed again would show the dialog again
        // while text remains.
        finishWithAnimation();
    }
}
