/*
 * Wraps the user-facing actions for comments, replies, games, videos and pre-registration in
 * static helpers that each build a request through ApiClient and hand the response to a dedicated
 * callback class. Most actions first check UserSession and, when nobody is logged in, only open
 * LoginModelActivity; the action is not queued or retried after login. The reservation flow runs
 * handleReserveClick → promptReserve → (dialog or) submitReserve, and GameStatusEvent posts on the
 * EventBus keep list screens in step with it. The dialogs share one layout routine, and their
 * click listeners call back into the package-private methods here.
 */
package com.telribex.gamers.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.GameReserveDetailActivity;
import com.telribex.gamers.activity.LoginModelActivity;
import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.event.GameStatusEvent;
import com.telribex.gamers.model.AdBanner;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameVideo;
import com.telribex.gamers.model.GamerUser;
import com.telribex.gamers.model.RegisterType;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.register.ad.AdLinkOpener;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class CommentActions {

    /**
     * Mode passed to the email and phone dialogs: pre-register mode submits a reservation for the
     * given game on confirm, while modify mode only updates the stored contact and prefills the
     * field with the current value.
     */
    public static final int MODE_PRE_REGISTER = 0;
    public static final int MODE_MODIFY = 1;

    /**
     * Logged out, this only launches the login screen; logged in, ReplyAgreeCallback posts a
     * ReplyAgreeEvent with true for the reply id once the server answers errNo 0.
     */
    public static void agreeReply(final Context context, final Comment comment) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));

        } else {
            ApiClient.getInstance().agreeThisReply(comment).enqueue(new ReplyAgreeCallback(comment));
        }
    }

    public static void cancelAgreeReply(Context context, Comment comment) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));

        } else {
            ApiClient.getInstance().disagreeThisReply(comment).enqueue(new ReplyDisagreeCallback(comment));
        }
    }

    public static void agreeComment(Context context, Comment comment, final Game game) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));

        } else {
            ApiClient.getInstance().agreeThisComment(comment).enqueue(new GameCommentLikeCallback(game, comment));
        }
    }

    public static void cancelAgreeComment(Context context, Comment comment) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            ApiClient.getInstance().disagreeThisComment(comment).enqueue(new CommentUnlikeCallback(comment));
        }
    }

    /**
     * The list position and context travel with the request so GameFollowCallback can act on the
     * clicked row.
     */
    public static void collect(Context context, Game game, int position) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            ApiClient.getInstance().collectThisGame(game.getGameId(), game.getPackageName()).enqueue(new GameFollowCallback(game, position, context));
        }
    }

    public static void cancelCollect(final Context context, final Game game) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));

        } else {
            ApiClient.getInstance().discollectThisGame(game.getGameId(), game.getPackageName()).enqueue(new GameUnfollowCallback(game, context));
        }
    }

    /**
     * There is no login prompt here: downloads by a logged-out user are not recorded at all.
     */
    public static void recordDownload(Game game) {
        if (UserSession.isLoggedIn()) {
            ApiClient.getInstance().gamerDownloaded(game.getGameId(), game.getPackageName()).enqueue(new GameDownloadedCallback(game));
        }
    }

    /**
     * Reached from the modify-mode email dialog once the address passes validation.
     */
    static void reserveByEmail(final Context context, String email) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));

        } else {
            ApiClient.getInstance().modifyReserveEmail(email).enqueue(new ModifyEmailCallback(context, email));
        }
    }

    static void verifyPhoneCode(final Context context, final String phone, final String code) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            ApiClient.getInstance().modifyReservePhone(phone, code).enqueue(new ModifyPhoneCallback(context, phone));
        }
    }

    public static void refreshUnReadMsg() {
        if (UserSession.isLoggedIn()) {
            ApiClient.getInstance().getUnReadMsg().enqueue(new UnReadMsgCallback());
        }
    }

    /**
     * accountStr and validateCode are null when promptReserve finds the contact already stored;
     * the phone request sends validateCode, the email request does not.
     */
    static void submitReserve(final Context context, final Game game, final String accountStr, final String validateCode, String fromAd) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            if (game != null) {
                //预注册中
                EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 2));
            }
            // The call stays null when there is no user, no configs, or a register type other than
            // "phone" or "email"; then nothing is enqueued and the game keeps the pre-registering
            // status posted above.
            Call<Ret> call = null;
            GamerUser user = UserSession.getUser();
            if (user == null || user.getConfigs() == null || user.getConfigs().getRegisterType() == null) {
            } else {
                switch (user.getConfigs().getRegisterType()) {
                    case "phone":
                        call = ApiClient.getInstance().submitPhoneReserveGame(game.getGameId(), accountStr, validateCode, fromAd);
                        break;
                    case "email":
                        call = ApiClient.getInstance().submitEmailReserveGame(game.getGameId(), accountStr, fromAd);
                        break;
                    default:
                        break;
                }
            }
            if (call != null) {
                call.enqueue(new ReserveCallback(context, accountStr, game));
            }
        }
    }

    /**
     * No login check; on errNo 0 CountryLoadCallback stores the list in
     * GamesApplication.countries.
     */
    public static void loadCountries() {
        Call<Ret<RetData<Country>>> call = ApiClient.getInstance().getVpnCountryList();
        call.enqueue(new CountryLoadCallback());
    }

    public static void loadCountriesWithListener(InitErrorListener listener) {
        Call<Ret<RetData<Country>>> call = ApiClient.getInstance().getVpnCountryList();
        call.enqueue(new CountryLoadListenerCallback(listener));
    }

    /**
     * Shows a dialog only when the contact that the register type needs is empty; otherwise it
     * submits at once with null account and code. Example: type "phone" with an empty phone opens
     * the phone dialog with the configured prefix and check regex, while a stored phone goes
     * straight to submitReserve.
     */
    static void promptReserve(final Context context, final Game game, String fromAd) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            GamerUser user = UserSession.getUser();
            // A missing user, configs or register type makes this a no-op, with no dialog and no
            // request.
            if (user == null || user.getConfigs() == null || user.getConfigs().getRegisterType() == null) {
            } else {
                switch (user.getConfigs().getRegisterType()) {
                    case "email":
                        if (TextUtils.isEmpty(user.getEmail())) {
                            showEmailDialog(MODE_PRE_REGISTER, context, game, fromAd);
                        } else {
                            submitReserve(context, game, null, null, fromAd);
                        }
                        break;
                    case "phone":
                        if (TextUtils.isEmpty(user.getPhone())) {
                            showPhoneDialog(MODE_PRE_REGISTER, context, user.getConfigs().getPhonePrefix(), user.getConfigs().getCheckRegex(), game, fromAd);
                        } else {
                            submitReserve(context, game, null, null, fromAd);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * No login check here; both dialogs open in modify mode with no game, so no GameStatusEvent is
     * posted.
     */
    public static void showReserveDialog(final Context context) {
        GamerUser user = UserSession.getUser();
        if (user == null || user.getConfigs() == null || user.getConfigs().getRegisterType() == null) {
        } else {
            switch (user.getConfigs().getRegisterType()) {
                case "email":
                    showEmailDialog(MODE_MODIFY, context, null, null);
                    break;
                case "phone":
                    showPhoneDialog(MODE_MODIFY, context, user.getConfigs().getPhonePrefix(), user.getConfigs().getCheckRegex(), null, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When a game is given, status 1 is posted first, the same value ReserveCallback posts when a
     * reservation fails, so the game shows as not yet reserved while the dialog is open.
     */
    private static void showEmailDialog(final int mode, final Context context, final Game game, final String fromAd) {
        if (game != null) {
            EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
        }
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context, R.style.dailogActivitytheme).create();
        // The dialog is shown before setContentView because an AlertDialog installs its own layout
        // on show, which would otherwise replace the custom one.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_reserve_info);
        final TextView text = window.findViewById(R.id.txt_title);
        if (mode == MODE_PRE_REGISTER) {
            text.setText(context.getString(R.string.pre_register_info));
        } else {
            text.setText(context.getString(R.string.modify_reserve_info));
        }
        final EditText edtEmail = window.findViewById(R.id.edt_email);
        TextView ok = window.findViewById(R.id.txt_ok);
        TextView cancel = window.findViewById(R.id.txt_cancel);
        edtEmail.setHint(context.getString(R.string.input_email));
        String txt = "";
        if (mode == MODE_MODIFY) {
            GamerUser user = UserSession.getUser();
            // Only modify mode prefills; the selection puts the cursor after the existing email.
            txt = user.getEmail();
        }
        if (!TextUtils.isEmpty(txt)) {
            edtEmail.setText(txt);
            edtEmail.setSelection(txt.length());
        }
        // The title view is passed in so a failed validation can rewrite it as the error message.
        ok.setOnClickListener(new EmailDialogConfirmListener(edtEmail, dialog, mode, context, game, fromAd, text));
        cancel.setOnClickListener(new DialogDismissListener(dialog));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is MATCH_PARENT, so the len_28 padding on the decor view's left and right sides is
        // what leaves a margin around the dialog.
        window.getDecorView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.len_28), 0, context.getResources().getDimensionPixelSize(R.dimen.len_28), 0);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText inside the
        // AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Same layout steps as the email dialog, plus a prefix label, a code field and a send-code
     * button driven by a countdown timer.
     */
    private static void showPhoneDialog(final int mode, final Context context, String phonePrefix, String checkRegex, final Game game, final String fromAd) {
        if (game != null) {
            EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 1));
        }
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context, R.style.dailogActivitytheme).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_reserve_phone_info);
        final TextView text = window.findViewById(R.id.txt_title);
        if (mode == MODE_PRE_REGISTER) {
            text.setText(context.getString(R.string.pre_register_info));
        } else {
            text.setText(context.getString(R.string.modify_reserve_info));
        }
        final EditText edtPhone = window.findViewById(R.id.edt_phone);
        final EditText edtCode = window.findViewById(R.id.edt_code);
        final TextView txtCode = window.findViewById(R.id.txt_code);
        TextView prefix = window.findViewById(R.id.txt_phone_prefix);
        prefix.setText(phonePrefix);
        TextView ok = window.findViewById(R.id.txt_ok);
        TextView cancel = window.findViewById(R.id.txt_cancel);
        String txt = "";
        if (mode == MODE_MODIFY) {
            GamerUser user = UserSession.getUser();
            txt = user.getPhone();
        }
        if (!TextUtils.isEmpty(txt)) {
            edtPhone.setText(txt);
            edtPhone.setSelection(txt.length());
        }
        // One timer, created with 60000 ms in total and a 1000 ms step, is shared by the send-code
        // listener and the dismiss listener, so any way of closing the dialog reaches it.
        final VerifyCodeTimer timer = new VerifyCodeTimer(60000L, 1000L, txtCode, context);
        txtCode.setOnClickListener(new SendCodeClickListener(edtPhone, checkRegex, text, context, mode, txtCode, timer));
        dialog.setOnDismissListener(new TimerCancelListener(timer));
        // The confirm listener gets both fields and the regex, so it can check the phone and code
        // before submitting or modifying.
        ok.setOnClickListener(new PhoneCodeConfirmClickListener(edtPhone, edtCode, checkRegex, text, context, dialog, mode, game, fromAd));
        cancel.setOnClickListener(new DialogDismissClickListener(dialog));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.len_28), 0, context.getResources().getDimensionPixelSize(R.dimen.len_28), 0);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Email codes use getVerificationCode, while phone codes use the separate
     * getUpdateVerificationCode endpoint.
     */
    static void sendEmailCode(String email) {
        ApiClient.getInstance().getVerificationCode(email).enqueue(new DiscardResponseCallback());
    }

    static void sendPhoneCode(String phone) {
        ApiClient.getInstance().getUpdateVerificationCode(phone).enqueue(new IgnoreResultCallback());
    }

    /**
     * Dispatches on the game's register type. SELF runs the in-app dialog flow, BLANK opens the
     * register URL, and the two OFFER types mark the game as pre-registering before opening the ad
     * link. Any other type does nothing.
     */
    public static void handleReserveClick(Context context, Game game) {
        if (!UserSession.isLoggedIn()) {
            //未登录状态
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            if (RegisterType.SELF.getType().equals(game.getRegisterType())) {
                //自己流程
                promptReserve(context, game, null);
            } else if (RegisterType.BLANK.getType().equals(game.getRegisterType())) {
                //空白模板
                AppInfoUtils.openUrl(context, game.getRegisterUrl());
            } else if (RegisterType.OFFER_BLANK.getType().equals(game.getRegisterType()) || RegisterType.OFFER_SELF.getType().equals(game.getRegisterType())) {
                //第三方在此之前，先将游戏转成预注册中状态
                EventBus.getDefault().post(new GameStatusEvent(game.getGameId(), 2));
                // ReserveQueryUrlCallback receives the context and the game so it can follow up
                // once the link has been resolved.
                AdLinkOpener.openGameLink(context, game, new ReserveQueryUrlCallback(context, game));
            }
        }
    }

    /**
     * Unlike handleReserveClick there is no login check; the banner's view type picks the route
     * the same way a game's register type does.
     */
    public static void handleBannerClick(Context context, AdBanner adBanner) {
        if (RegisterType.SELF.getType().equals(adBanner.getViewType())) {
            openReserveDetailByUrl(context, adBanner.getAdLinkUrl());
        } else if (RegisterType.BLANK.getType().equals(adBanner.getViewType())) {
            //空白模板
            AppInfoUtils.openUrl(context, adBanner.getAdLinkUrl());
        } else if (RegisterType.OFFER_BLANK.getType().equals(adBanner.getViewType()) || RegisterType.OFFER_SELF.getType().equals(adBanner.getViewType())) {
            // AdLinkOpener takes a Game, so one is built holding only the banner link as its
            // register URL and an empty id.
            Game game = new Game();
            game.setRegisterUrl(adBanner.getAdLinkUrl());
            game.setGameId("");
            AdLinkOpener.openGameLink(context, game, new ReserveDetailUrlCallback(context));
        }
    }

    /**
     * The detail screen receives the id under "gameId" and the clicked list position under
     * "fromPosition".
     */
    public static void openReserveDetail(Context context, Game game, int clickPosition) {
        Intent intent = new Intent(context, GameReserveDetailActivity.class);
        intent.putExtra("gameId", game.getGameId());
        intent.putExtra("fromPosition", clickPosition);
        context.startActivity(intent);
    }

    /**
     * Only links containing "pre-register/<letters>/android/" open the detail screen; others are
     * ignored. Example: ".../pre-register/en/android/my-game?ref=1" gives gameLan "en" and
     * gameSeoId "my-game"; without "?" the id runs to the end of the string.
     */
    static void openReserveDetailByUrl(Context context, String adLinkUrl) {
        final Pattern pattern = Pattern.compile("pre-register/([a-zA-Z]+)/android/");
        final Matcher matcher = pattern.matcher(adLinkUrl);
        if (matcher.find()) {
            Intent intent = new Intent(context, GameReserveDetailActivity.class);
            // The last "/" is found in the part before "?", so a slash inside the query string
            // cannot move the start of the seo id.
            int index = adLinkUrl.split("\\?")[0].lastIndexOf("/");
            int indexQuestion = adLinkUrl.indexOf("?");
            String gameLan = matcher.group(1);
            String gameSeoId = adLinkUrl.substring(index + 1, adLinkUrl.length());
            if (indexQuestion != -1) {
                gameSeoId = adLinkUrl.substring(index + 1, adLinkUrl.indexOf("?"));
            }
            intent.putExtra("gameSeoId", gameSeoId);
            intent.putExtra("gameLan", gameLan);
            context.startActivity(intent);
        }
    }

    /**
     * The game goes to VideoLikeCallback along with the video, so the like can be applied on the
     * game's side too.
     */
    public static void praiseVideo(final Context context, final GameVideo gameVideo, final Game game) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));
        } else {
            ApiClient.getInstance().likeVideo(gameVideo.getVideoId()).enqueue(new VideoLikeCallback(game, gameVideo));
        }
    }

    public static void dislikeVideo(final Context context, final GameVideo gameVideo) {
        if (!UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, LoginModelActivity.class));

        } else {
            ApiClient.getInstance().dislikeVideo(gameVideo.getVideoId()).enqueue(new VideoDislikeCallback(gameVideo));
        }
    }

    /**
     * View counts are sent with no login check, so every call reports a view.
     */
    public static void watchVideo(GameVideo gameVideo) {
        ApiClient.getInstance().watchVideo(gameVideo.getVideoId()).enqueue(new VideoViewCountCallback(gameVideo));
    }
}
