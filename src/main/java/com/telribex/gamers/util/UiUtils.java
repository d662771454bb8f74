/*
 * Static helpers for margins, visibility, touch areas, animation, screen metrics and dialogs.
 * Touch expansion is posted to the parent so that TouchAreaExpander runs after layout. showDialog
 * and dismissDialog check the current state and swallow exceptions, so a call on a closed window
 * does not crash. createLoadingDialog builds a loading dialog with an animated icon that the back
 * key cannot cancel.
 */
package com.telribex.gamers.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.gamers.R;

import java.lang.reflect.Field;

public class UiUtils {
    /**
     * 设置margin
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // Needed for the new margins to take effect.
            v.requestLayout();
        }
    }

    /**
     * 把操作区域往外扩展
     *
     * @param view      被扩展的view
     * @param marginPix 扩展的大小（单位：像素）
     */
    public static void expandTouchAreaEvenly(final View view, final int marginPix) {
        expandTouchArea(view, marginPix, marginPix, marginPix, marginPix);
    }

    public static void expandTouchArea(final View view, final int topMargin, final int botMargin, final int leftMargin, final int rightMargin) {
        // The view must already be attached, and the cast assumes its parent is a View.
        final View parent = (View) view.getParent();
        // Posting defers the work until pending layout is done, so the hit rect is real.
        parent.post(new TouchAreaExpander(view, topMargin, botMargin, leftMargin, rightMargin));
    }

    public static void showView(final View view) {
        // Null is ignored, and visibility is set only when it would change; hideView works the
        // same way.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(final View view) {
        if (view != null && View.GONE != view.getVisibility()) {
            view.setVisibility(View.GONE);
        }
    }

    public static void startLinearAnimation(Context context, ImageView loadingImage) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.linear_interpolator);
        LinearInterpolator lin = new LinearInterpolator();
        // Replaces any interpolator from the resource so the animation runs at constant speed.
        animation.setInterpolator(lin);
        loadingImage.startAnimation(animation);
    }

    public static int getScreenHeight(Context ctx) {
        WindowManager windowMgr = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowMgr.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int height = 0;
        try {
            // Reads the status bar dimension id by reflection from the internal resource class;
            // any failure leaves the result at 0.
            Class<?> c = Class
                    .forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, which is then resolved to pixels for this context.
            int x = Integer.parseInt(field.get(obj).toString());
            height = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public static void showDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the dialog_view container found below becomes the dialog
        // content.
        View v = inflater.inflate(R.layout.load_dialog, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        ImageView loadingImage = v.findViewById(R.id.iv_loading);
        TextView tipTextView = v.findViewById(R.id.tv_load_dialog);

        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation);
        // The animation starts before the dialog is ever shown.
        loadingImage.startAnimation(loadingAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.GamerProgressDialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // Content fills the dialog window in both directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

        // Returned unshown; callers can pass it to showDialog and later dismissDialog.
        return loadingDialog;

    }

    public static void showConfirmDialog(
            Context context, String message) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        // Cancel has an empty listener; the positive button's action is in ConfirmClickListener,
        // which is handed the context.
        builder.setNegativeButton(context.getString(R.string.cancel), new NoOpClickListener());
        builder.setPositiveButton(context.getString(R.string.sure), new ConfirmClickListener(context));
        builder.create().show();

    }
}
