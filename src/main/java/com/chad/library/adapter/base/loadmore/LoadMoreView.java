package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base for a three-view state switcher. The current mode picks which one of the views returned by
 * getLoadingViewId(), getLoadFailViewId() and getLoadEndViewId() is marked visible.
 */
public abstract class LoadMoreView {
    /**
     * Mode values accepted by setLoadMoreStatus. STATUS_DEFAULT marks all three views hidden; the
     * other three each show exactly one of them.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;


    /**
     * Starts in STATUS_DEFAULT, so a new instance hides all three views until the mode changes.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;
    /**
     * Only isLoadEndGone() and isLoadEndMoreGone() read this flag; convert() ignores it, so
     * setting it changes no visibility by itself.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * Stored without a range check; the views change only on the next convert(), and a mode
     * outside STATUS_DEFAULT to STATUS_END leaves them as they were.
     */
    public void setLoadMoreStatus(int mode) {
        this.mLoadMoreStatus = mode;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Every mode passes all three views to helper.setVisible, so no view keeps a flag from an earlier mode.
     * A mode outside 1 to 4 touches nothing.
     */
    public void convert(BaseViewHolder helper) {

        switch (mLoadMoreStatus) {
            case STATUS_DEFAULT:
                visibleLoading(helper, false);
                visibleLoadFail(helper, false);
                visibleLoadEnd(helper, false);
                break;
            case STATUS_LOADING:
                visibleLoading(helper, true);
                visibleLoadFail(helper, false);
                visibleLoadEnd(helper, false);
                break;
            case STATUS_FAIL:
                visibleLoading(helper, false);
                visibleLoadFail(helper, true);
                visibleLoadEnd(helper, false);
                break;
            case STATUS_END:
                visibleLoading(helper, false);
                visibleLoadFail(helper, false);
                visibleLoadEnd(helper, true);
                break;
            default:
                break;
        }

    }

    /**
     * Unlike the end view, the loading and fail ids are not checked for 0, so subclasses must
     * always return real view ids for both.
     */
    private void visibleLoading(BaseViewHolder helper, boolean visible) {
        helper.setVisible(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder helper, boolean visible) {
        helper.setVisible(getLoadFailViewId(), visible);
    }

    private void visibleLoadEnd(BaseViewHolder helper, boolean visible) {
        int viewId = getLoadEndViewId();
        // 0 means no view is configured for this state
        if (viewId != 0) {
            helper.setVisible(viewId, visible);
        }
    }

    /**
     * Reports the flag alone; isLoadEndMoreGone() also counts a missing end view (id 0) as gone.
     */
    @Deprecated
    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    /**
     * Final, like isLoadEndMoreGone(), so subclasses cannot change how the gone state is kept.
     */
    public final void setLoadMoreEndGone(boolean gone) {
        this.mLoadMoreEndGone = gone;
    }

    /**
     * True when no view is configured for getLoadEndViewId() or when setLoadMoreEndGone(true) was called.
     */
    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0 || mLoadMoreEndGone;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();

}
