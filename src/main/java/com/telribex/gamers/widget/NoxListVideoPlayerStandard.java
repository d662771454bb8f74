package com.telribex.gamers.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a video list row (VideoAdapter's item_video), with the start listener of
 * NoxVideoPlayerStandard.
 */
public class NoxListVideoPlayerStandard extends NoxVideoPlayerStandard {

    public NoxListVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor for code. Inflation from XML uses the two-argument one.
     */
    public NoxListVideoPlayerStandard(Context context) {
        super(context);
    }
}
