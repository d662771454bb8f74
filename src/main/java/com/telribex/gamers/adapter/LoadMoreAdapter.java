/*
 * Extends BaseListAdapter with one footer row that drives paging: while a listener is set and the
 * list is non-empty, the last row shows loading, tap-to-retry or end of list according to
 * loadState. Binding the loading footer posts a LoadMoreTask that calls the listener with the
 * current page, and loadPending blocks further requests until the owner reports back through
 * loadNextPage, showTapToLoadNext or setLoadComplete. loadNextPage also advances the page by one.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telribex.gamers.R;
import com.telribex.gamers.interfaces.LoadMoreCapable;
import com.telribex.gamers.util.UiUtils;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends BaseListAdapter<T> implements LoadMoreCapable {

    private final int STATE_IDLE = 0;

    protected final int ITEM_TYPE_CONTENT = 0;
    protected final int ITEM_TYPE_LOADING = 1;
    protected final int ITEM_TYPE_LOAD_COMPLETE = 2;
    protected final int ITEM_TYPE_TAP_NEXT = 3;

    protected final int STATE_LOADING = ITEM_TYPE_LOADING;
    protected final int STATE_COMPLETE = ITEM_TYPE_LOAD_COMPLETE;
    protected final int STATE_TAP_NEXT = ITEM_TYPE_TAP_NEXT;

    int loadState = STATE_LOADING;

    OnLoadMoreListener<T> loadMoreListener;

    // 同时只允许一个加载请求
    private boolean loadPending = false;

    /**
     * Page that setData resets to and that an empty list requests when the listener is set;
     * changed through setPage.
     */
    private int defaultPage = 0;

    /**
     * Page passed to the next request; loadNextPage adds one and appendData overwrites it.
     */
    private int page = 0;

    //0表示正常模式  4表示使用另一种加载完成布局
    private int footerStyle = 0;

    public void setFooterStyle(int style) {
        footerStyle = style;
    }

    public LoadMoreAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public int getCount() {
        // The footer row is counted only when the base list is non-empty and a listener is set,
        // e.g. 20 items give 21 rows while 0 items stay at 0.
        int count = super.getCount();
        if (count != 0 && loadMoreListener != null) {
            ++count;
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        int type = ITEM_TYPE_CONTENT;
        // Only the last position can be the footer, since getCount adds at most one row; an
        // unknown state falls through the default label to loading.
        if (position >= getCount() - 1 && loadMoreListener != null) {
            switch (loadState) {
                default:
                case STATE_LOADING:
                    type = ITEM_TYPE_LOADING;
                    break;
                case STATE_TAP_NEXT:
                    type = ITEM_TYPE_TAP_NEXT;
                    break;
                case STATE_COMPLETE:
                    type = ITEM_TYPE_LOAD_COMPLETE;
                    break;
            }
        }
        return type;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 4 || getItemViewType(position) == ITEM_TYPE_CONTENT;
    }

    /**
     * Content rows get nothing here; subclasses fill them and call this first.
     */
    @Override
    protected void bindView(int position, T itemData, View itemView) {
    }

    protected View inflateFooterView(int type) {
        View contentView;
        switch (type) {
            case ITEM_TYPE_LOADING:
                contentView = getInflater().inflate(R.layout.adapter_loading_layout, null);
                break;
            case ITEM_TYPE_LOAD_COMPLETE:
                if (footerStyle == 4){
                    contentView = getInflater().inflate(R.layout.noxgamer_adapter_loading_complate_layout, null);
                }else {
                    contentView = getInflater().inflate(R.layout.adapter_loading_complate_layout, null);
                }
                break;
            case ITEM_TYPE_TAP_NEXT:
                contentView = getInflater().inflate(R.layout.adapter_loading_tap_next_layout, null);
                break;
            default:
                contentView = getInflater().inflate(R.layout.adapter_loading_layout, null);
                break;
        }
        return contentView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ListView hands back a convertView of the same type, so footer inflation and the
        // loading animation run only for new views.
        int type = getItemViewType(position);
        View contentView = convertView;
        switch (type) {
            case ITEM_TYPE_CONTENT:
                contentView = super.getView(position, convertView, parent);
                break;
            // Every bind of the loading footer asks for a page, but scheduleLoadMore ignores
            // repeats while a request is pending.
            case ITEM_TYPE_LOADING:
                if (convertView == null) {
                    contentView = inflateFooterView(type);
                    ImageView imgLoadingIcon = contentView.findViewById(R.id.img_loading_icon);
                    UiUtils.startLinearAnimation(getContext().getApplicationContext(),imgLoadingIcon);
                }
                // Schedule loading next page
                scheduleLoadMore(page);
                break;
            case ITEM_TYPE_LOAD_COMPLETE:
                if (convertView == null) {
                    // 默认至少需要6个才显示end
                    if (getItems().size() > 5) {
                        contentView = inflateFooterView(type);
                    } else {
                        contentView = new LinearLayout(getContext());
                    }
                }
                break;
            case ITEM_TYPE_TAP_NEXT:
                if (convertView == null) {
                    contentView = inflateFooterView(type);
                }
                // Set on every bind, new or recycled; tapping switches back to loading, and the
                // next bind of the footer requests the page again.
                contentView.setOnClickListener(new LoadMoreRetryListener(this));
                break;
            default:
                contentView = super.getView(position, convertView, parent);
                break;
        }
        return contentView;
    }

    @Override
    public void loadNextPage() {
        // Called by the owner after a page arrives: advances the page, clears the pending flag and
        // restores the loading footer, which requests the new page when next bound, e.g. page 2
        // becomes 3.
        page++;
        loadPending = false;
        loadState = STATE_LOADING;
        notifyDataSetChanged();
    }

    @Override
    public void showTapToLoadNext() {
        loadPending = false;
        loadState = STATE_TAP_NEXT;
        notifyDataSetChanged();
    }

    public void setLoadComplete() {
        loadPending = false;
        loadState = STATE_COMPLETE;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // Replaces the items and resets paging to defaultPage; loadState and loadPending are left
        // as they are.
        setItems(data);
        notifyDataSetChanged();
        page = defaultPage;
    }

    /**
     * Null data is ignored and leaves the page unchanged. Non-null data replaces the list through
     * setItems and records the page passed in.
     */
    public void appendData(List<T> data, int page) {
        if (data != null) {
            setItems(data);
            this.page = page;
            notifyDataSetChanged();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener<T> listener) {
        this.loadMoreListener = listener;
        // 如果数据为空时默认加载当前是第几页的数据
        if (getCount() == 0) {
            scheduleLoadMore(defaultPage);
        }
    }

    /**
     * synchronized together with loadPending allows one outstanding request. Posting to the main
     * looper with zero delay makes onLoadMore run after the current getView or setter call
     * returns, not inside it.
     */
    private synchronized void scheduleLoadMore(int page) {
        if (!loadPending) {
            loadPending = true;
            new Handler(Looper.getMainLooper()).postDelayed(new LoadMoreTask(this, page), 0);
        }
    }

    /**
     * Sets both the current page and the reset point used by setData and by an empty list when the
     * listener is set, e.g. setPage(1) makes the first request ask for page 1.
     */
    public void setPage(int page) {
        this.page = page;
        this.defaultPage = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    public interface OnLoadMoreListener<T> {
        public void onLoadMore(LoadMoreAdapter<T> adapter, int page);
    }
}
