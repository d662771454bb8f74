package com.telribex.gamers.widget;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Listens to the FAB's hide animation: while it runs, further scrolling does not start another
 * hide.
 */
class FabHideListener implements ViewPropertyAnimatorListener {
    final ScrollAwareFABBehavior behavior;

    FabHideListener(ScrollAwareFABBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(View view) {
        behavior.suppressHide = true;
    }

    @Override
    public void onAnimationEnd(View view) {
        behavior.suppressHide = false;
    }

    @Override
    public void onAnimationCancel(View view) {
        behavior.suppressHide = false;
    }
}
