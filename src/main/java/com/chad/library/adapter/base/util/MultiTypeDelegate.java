package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps each item to a view type and each view type to a layout. Layouts must be registered through
 * one of the two a(...) methods, never both.
 */
public abstract class MultiTypeDelegate<T> {
    private SparseIntArray b;

    /**
     * item type 类型，表示不知道如何显示的类型
     */
    private static final int a = -0xff;
    private boolean d;
    private boolean c;

    public MultiTypeDelegate(SparseIntArray typeMap) {
        this.b = typeMap;
    }

    public MultiTypeDelegate() {
    }

    protected abstract int a(T t);

    /**
     * position must be within data, or List.get throws.
     */
    public final int a(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? a(item) : a;
    }

    public final int a(int viewType) {

        // View types that were never registered return the fixed fallback -0x194.
        return b.get(viewType, -0x194);
    }

    private void b(int viewType, @LayoutRes int layoutId) {
        if (b == null) {
            b = new SparseIntArray();
        }
        b.put(viewType, layoutId);
    }


    /**
     * Registers by index: layoutIds {x, y} map type 0 to x and type 1 to y. A later call
     * overwrites from type 0.
     */
    public MultiTypeDelegate a(@LayoutRes int... layoutIds) {
        c = true;
        a(d);
        for (int i = 0; i < layoutIds.length; i++) {
            b(i, layoutIds[i]);
        }

        return this;
    }

    /**
     * Throws if the varargs form was used before, because the two forms would share type numbers.
     */
    public MultiTypeDelegate a(int type, @LayoutRes int layoutId) {
        d = true;
        a(c);
        b(type, layoutId);
        return this;
    }

    private void a(boolean conflict) {
        if (conflict)
            throw new RuntimeException("Don't mess two register mode");
    }
}
