/*
 * Handles the end of the expand/collapse height animation in ExpandableTextView. At start it sets
 * the content's alpha to the configured starting value. At end it clears the animation, resets
 * isAnimating so touches reach the children again, and reports the new state to the listener.
 */
package com.telribex.gamers.widget;

import android.view.animation.Animation;

/**
 * 动画监听
 */
class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    ExpandAnimationListener(ExpandableTextView view) {

        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.setViewAlpha(view.contentView, view.animAlpha);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();

        // Clear animating flag
        view.isAnimating = false;

        // Notify listener
        if (view.listener != null) {
            // Passes !collapsed, so true means the text is now expanded.
            view.listener.onExpandStateChanged(view.contentView, !view.collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
