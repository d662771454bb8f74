/*
 * A progress dialog that inflates load_dialog, starts dialog_load_animation on its image and shows
 * an optional message. All three constructors share initView; the first two use the
 * GamerProgressDialog style and the third takes any theme.
 */
package com.telribex.gamers.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.util.UiUtils;

/**
 * 数据加载提示对话框
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {

        super(context, R.style.GamerProgressDialog);
        initView(context, null);
    }

    public LoadingDialog(Context context, String text) {
        super(context, R.style.GamerProgressDialog);
        initView(context, text);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context, null);
    }

    private void initView(Context context, String text) {
        // Inflated without a parent because only the dialog_view layout is passed to
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.load_dialog, null);
        LinearLayout linearLayout = view.findViewById(R.id.dialog_view);
        ImageView imageView = view.findViewById(R.id.iv_loading);
        TextView textView = view.findViewById(R.id.tv_load_dialog);
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation));

        // Null or empty text hides the message view through UiUtils.hideView, leaving only the
        // animated image.
        if(TextUtils.isEmpty(text)){
            UiUtils.hideView(textView);
        }else {
            textView.setText(text);
        }
        // Wrap-content params size the content to the image and message rather than stretching it.
        setContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
