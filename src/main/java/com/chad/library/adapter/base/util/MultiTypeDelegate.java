package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * Maps each item to a view type and each view type to a layout. Layouts must be registered through
 * registerItemTypeAutoIncrease or registerItemType, never both.
 */
public abstract class MultiTypeDelegate<T> {
    /**
     * Null until the first registration unless a map was passed in, so getLayoutId() needs at
     * least one registration or a supplied map first.
     */
    private SparseIntArray layouts;

    /**
     * item type 类型，表示不知道如何显示的类型
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    /**
     * Each register method sets its own flag and then checks the other one, so once either form
     * has run, every call of the other form throws.
     */
    private boolean selfMode;
    private boolean autoMode;

    /**
     * Keeps the given map itself, so later registrations write into it. Passing a map sets neither
     * mode flag.
     */
    public MultiTypeDelegate(SparseIntArray typeMap) {
        this.layouts = typeMap;
    }

    public MultiTypeDelegate() {
    }

    protected abstract int getItemType(T t);

    /**
     * position must be within data, or List.get throws.
     */
    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        // A null item gets DEFAULT_VIEW_TYPE without reaching getItemType, so subclasses never
        // receive null.
        return item != null ? getItemType(item) : DEFAULT_VIEW_TYPE;
    }

    public final int getLayoutId(int viewType) {

        // View types that were never registered return the fixed fallback TYPE_NOT_FOUND.
        return layouts.get(viewType, BaseMultiItemQuickAdapter.TYPE_NOT_FOUND);
    }

    private void addItemType(int viewType, @LayoutRes int layoutId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(viewType, layoutId);
    }


    /**
     * Registers by index: layoutIds {x, y} map type 0 to x and type 1 to y. A later call
     * overwrites from type 0.
     */
    public MultiTypeDelegate registerItemTypeAutoIncrease(@LayoutRes int... layoutIds) {
        autoMode = true;
        checkMode(selfMode);
        // Covers types 0 to length-1 only: {a, b, c} then {d} maps type 0 to d, while types 1 and
        // 2 keep b and c.
        for (int i = 0; i < layoutIds.length; i++) {
            addItemType(i, layoutIds[i]);
        }

        return this;
    }

    /**
     * Throws if the varargs form was used before, because the two forms would share type numbers.
     */
    public MultiTypeDelegate registerItemType(int type, @LayoutRes int layoutId) {
        selfMode = true;
        checkMode(autoMode);
        addItemType(type, layoutId);
        return this;
    }

    private void checkMode(boolean conflict) {
        if (conflict)
            throw new RuntimeException("Don't mess two register mode");
    }
}
