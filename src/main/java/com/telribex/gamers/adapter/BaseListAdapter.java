/*
 * Provides a list adapter base that holds a mutable item list, a page counter and a one-shot
 * load-more trigger, and leaves row creation and filling to subclasses through newView and
 * bindView. getView creates a row only when the list view supplies no recycled one, then always
 * binds it with the item at that position. The same object serves as the list's scroll listener:
 * when scrolling stops with the last row visible, it fires the load-more listener once and does
 * not fire again until enableLoadMore is called. replaceItems restarts paging at zero, while
 * appendPage counts each non-empty page it adds.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {

    public boolean hasMore = false;

    /**
     * Count of non-empty pages appended since the last reset; it starts at 0 and only appendPage
     * raises it.
     */
    public int page = 0;
    public Context context;
    public LayoutInflater inflater;
    /**
     * May be null after the no-argument constructor; getCount and getItem treat null as empty, but
     * appendPage and addItems call addAll on it, so they need a list set first.
     */
    protected List<T> items;

    private OnLoadMoreListener loadMoreListener;
    private OnScrollStartListener scrollStartListener;

    /**
     * One-shot gate for the load-more callback: enableLoadMore opens it and the scroll handler
     * closes it right after the callback fires, so each new load needs another enableLoadMore
     * call.
     */
    private boolean canLoadMore = false;

    /**
     * Leaves context, inflater and items null; getView hands the inflater field to newView as is,
     * so it must be assigned before rows are built.
     */
    public BaseListAdapter() {
        resetPage(); // 重置页数为0
    }

    /**
     * Keeps the caller's list itself, not a copy, so later add, remove and clear calls change that
     * same list.
     */
    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        resetPage();
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * pos must be a valid index into a non-null list, since List.remove throws otherwise.
     */
    public void removeItem(int pos) {
        if (this.items != null) {
            this.items.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list without notifying, so the rows on screen stay as they were until
     * notifyDataSetChanged is called.
     */
    public void clearItemsSilently() {
        if (this.items != null)
            this.items.clear();
    }

    /**
     * Clears the old list first, which also empties it for anyone else holding it, then adopts the
     * new list and resets paging; if both are the same object, the clear leaves the adapter empty.
     */
    public void replaceItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
        }
        setItems(items);
        resetPage();
        notifyDataSetChanged();
    }

    /**
     * Ignores null or empty pages, so page counts only pages that added items; e.g. after
     * replaceItems, appends of 20 and 20 items and then an empty one leave page at 2.
     */
    public void appendPage(List<T> items) {
        if (items == null || items.size() == 0)
            return;
        page = page + 1;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Same as appendPage except that page is left unchanged.
     */
    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list, not a copy; a null or empty list is ignored, so unlike replaceItems
     * this cannot empty the adapter.
     */
    public void updateItems(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void resetPage() {
        this.page = 0;
    }

    public int getPage() {
        return page;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    // 使能加载更多
    public void enableLoadMore() {
        this.canLoadMore = true;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setScrollStartListener(OnScrollStartListener listener) {
        scrollStartListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row, so newView runs only for fresh rows and
        // bindView has to reset every field it sets only in some cases.
        if (convertView == null)
            convertView = newView(position, inflater, parent);
        bindView(position, getItem(position), convertView);
        return convertView;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        T item = null;
        // Returns null instead of throwing for a null list or an index out of range, so bindView
        // can receive a null item.
        try {
            if (items != null)
                item = items.get(position);
        } catch (Exception ex) {
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id belongs to the slot and not to the item in it.
        return position;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // 停在最后一项时加载更多
                if (view.getLastVisiblePosition() != view.getCount()-1)
                    break;
                // The callback needs both a listener and an open gate; closing the gate right
                // after the call stops later idle stops at the bottom from requesting again until
                // enableLoadMore reopens it.
                if (loadMoreListener != null && canLoadMore) {
                    loadMoreListener.onLoadMore();
                    canLoadMore = false;
                }
                break;
            // Fires when the user starts dragging the list; flings and other scroll states do not
            // trigger it.
            case SCROLL_STATE_TOUCH_SCROLL:
                if (scrollStartListener != null)
                    scrollStartListener.onScrollStart();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoadMoreListener {

        void onLoadMore();   //加载更多
    }

    public interface OnScrollStartListener {

        void onScrollStart();  //用户开始滑动视图
    }

    /**
     * Called only when no recycled row exists; it builds the row and whatever holder bindView
     * expects to find on it.
     */
    protected abstract View newView(int position, LayoutInflater inflater, ViewGroup parent);

    /**
     * Called for every row shown, with the item from getItem, which can be null.
     */
    protected abstract void bindView(int position, T item, View convertView);
}
