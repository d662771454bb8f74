package com.telribex.gamers.widget;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Listens to the FAB's hide animation: while it runs, further scrolling does not start another
 * hide; once it ends the button is INVISIBLE (not GONE, so it still gets nested scrolls), which lets
 * a scroll up show it again.
 */
class FabHideListener implements ViewPropertyAnimatorListener {
    final ScrollAwareFABBehavior behavior;

    FabHideListener(ScrollAwareFABBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(View view) {
        // This is cleared on both end and cancel, so an interrupted hide never blocks later hides.
        behavior.suppressHide = true;
    }

    @Override
    public void onAnimationEnd(View view) {
        behavior.suppressHide = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
        // A canceled hide does not set INVISIBLE, so the button stays as the animation left it.
        behavior.suppressHide = false;
    }
}
