package com.telribex.gamers.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.SlidingLayout;
import com.telribex.gamers.widget.helper.ViewHelperController;

/**
 * Base activity: sets getLayoutResId() as the content, binds views, then runs the subclass setup in
 * setupScreen(). Loading and error states are shown over getStatusTargetView(); a swipe
 * from the left edge closes the screen when isSlidingEnabled(), and leaving slides it out to the
 * right when isBackAnimEnabled().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null when getStatusTargetView() returns null; the show and hide methods then throw.
     */
    private ViewHelperController viewHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bind, so ButterKnife finds the views in this layout.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // After binding, so getStatusTargetView() may return a bound field. Null means no helper.
        if (getStatusTargetView() != null) {
            // getStatusTargetView() is called twice here, so it must return the same view both
            // times.
            viewHelper = new ViewHelperController(getStatusTargetView());
        }
        // After setContentView: the layout moves inside the sliding layout.
        if (isSlidingEnabled()) {
            new SlidingLayout(this).attachToActivity(this);
        }
        // The subclass setup runs last, so it may call showLoading() straight away.
        setupScreen();
    }

    protected abstract int getLayoutResId();

    protected abstract View getStatusTargetView();

    /**
     * The subclass's screen setup, run once the views are bound.
     */
    protected abstract void setupScreen();

    /**
     * Both default to true; a subclass overrides one to opt out.
     */
    protected boolean isBackAnimEnabled() {
        return true;
    }

    protected boolean isSlidingEnabled() {
        return true;
    }

    /**
     * The show methods throw when getStatusTargetView() returned null in onCreate.
     */
    protected void showLoading() {
        if (viewHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        viewHelper.showLoading();
    }

    protected void hideLoading() {
        // Throws IllegalStateException, while showLoading and showErrorView throw
        // IllegalArgumentException, so a caller catching one type misses the other.
        if (viewHelper == null)
            throw new IllegalStateException("no ViewHelperController");
        viewHelper.showContent();
    }

    protected void showErrorView(View.OnClickListener onClickListener) {
        if (viewHelper == null)
            throw new IllegalArgumentException("You must return a right target view for error");
        viewHelper.showError(onClickListener);
    }

    protected void finishWithAnimation() {
        // The transition override applies to the finish requested just before it.
        finish();
        if (isBackAnimEnabled()) {
            overridePendingTransition(R.anim.stop, R.anim.right_out);
        }
    }

    @Override
    public void onBackPressed() {
        // super closes the screen when nothing else handles back, and the override then animates
        // that close.
        super.onBackPressed();
        if (isBackAnimEnabled()) {
            overridePendingTransition(R.anim.stop, R.anim.right_out);
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound after super, so a subclass must use bound views in its onDestroy
        // before it calls super.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
