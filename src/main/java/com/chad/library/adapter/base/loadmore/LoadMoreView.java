package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base for a three-view state switcher. The current mode picks which one of the views returned by
 * e(), f() and g() is marked visible.
 */
public abstract class LoadMoreView {
    /**
     * Mode values accepted by a(int). Mode a marks all three views hidden; modes b, c and d each
     * show exactly one of them.
     */
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
    public static final int d = 4;


    /**
     * Starts in mode a, so a new instance hides all three views until the mode changes.
     */
    private int e = a;
    private boolean f = false;

    public void a(int mode) {
        this.e = mode;
    }

    public int a() {
        return e;
    }

    /**
     * Every mode passes all three views to helper.setVisible, so no view keeps a flag from an earlier mode.
     * A mode outside 1 to 4 touches nothing.
     */
    public void a(BaseViewHolder helper) {

        switch (e) {
            case a:
                a(helper, false);
                b(helper, false);
                c(helper, false);
                break;
            case b:
                a(helper, true);
                b(helper, false);
                c(helper, false);
                break;
            case c:
                a(helper, false);
                b(helper, true);
                c(helper, false);
                break;
            case d:
                a(helper, false);
                b(helper, false);
                c(helper, true);
                break;
            default:
                break;
        }

    }

    private void a(BaseViewHolder helper, boolean visible) {
        helper.setVisible(e(), visible);
    }

    private void b(BaseViewHolder helper, boolean visible) {
        helper.setVisible(f(), visible);
    }

    private void c(BaseViewHolder helper, boolean visible) {
        int viewId = g();
        // 0 means no view is configured for this state
        if (viewId != 0) {
            helper.setVisible(viewId, visible);
        }
    }

    @Deprecated
    public boolean c() {
        return f;
    }

    public final void a(boolean gone) {
        this.f = gone;
    }

    /**
     * True when no view is configured for g() or when a(true) was called.
     */
    public final boolean b() {
        return g() == 0 || f;
    }

    @LayoutRes
    public abstract int d();

    @IdRes
    protected abstract int e();

    @IdRes
    protected abstract int f();

    @IdRes
    protected abstract int g();

}
