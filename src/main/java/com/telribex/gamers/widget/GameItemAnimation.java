package com.telribex.gamers.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * Load animation of the game, video and other-game lists: each new row fades in while rising from
 * half its height below.
 */
public class GameItemAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        // This uses the measured height, so a view not yet measured (height 0) only fades. A 120
        // px row starts 60 px lower.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 2f, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        };
    }
}
