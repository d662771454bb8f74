/*
 * Extends the JZVideoPlayerStandard player with one optional callback that fires after each
 * startVideo call.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

public class NoxVideoPlayerStandard extends JZVideoPlayerStandard {
    private OnStartVideoListener startListener;
    public void setOnStartVideoListener(OnStartVideoListener listener) {
        startListener = listener;
    }
    public NoxVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoxVideoPlayerStandard(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);

    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Called after the superclass has started playback; with no listener set, nothing extra
        // happens.
        if (startListener != null) {
			startListener.onStartVideo();
		}
    }

    public interface OnStartVideoListener {
        void onStartVideo();
    }
}
