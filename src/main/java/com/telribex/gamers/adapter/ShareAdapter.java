/*
 * Shows ShareAppInfo entries, each as an icon and a name, with an optional header view at position
 * 0. When a header is set, positions shift by one: getItemCount adds one, getItemViewType marks
 * position 0 as the header, and getDataPosition subtracts one to index appInfos. When attached to
 * a GridLayoutManager, the adapter installs a span lookup built around itself.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.listener.OnCountrySelectedListener;
import com.telribex.gamers.model.ShareAppInfo;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private LayoutInflater inflater;
    private List<ShareAppInfo> appInfos;
    private View headerView;

    OnCountrySelectedListener listener;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    public ShareAdapter(Context context, List<ShareAppInfo> appInfos) {
        this.appInfos = appInfos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // The header holder wraps the supplied headerView itself instead of inflating a layout, so
        // its three fields stay unbound.
        if (headerView != null && viewType == TYPE_HEADER) {
            holder = new ViewHolder(headerView);
        } else {
            View view = inflater.inflate(R.layout.item_share, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_HEADER) {
            // Example: with a header, layout position 3 maps to appInfos index 2; without one it
            // maps to 3. The index comes from the holder's layout position, not from the position
            // argument.
            int realPosition = getDataPosition(holder);
            ShareAppInfo appInfo = appInfos.get(realPosition);
            holder.mTxtShareAppName.setText(appInfo.getAppName());
            holder.mImgShareAppIcon.setBackground(appInfo.getAppIcon());
            holder.mLlayoutShare.setOnClickListener(new ShareAppClickListener(this, appInfo));
        }
    }

    @Override
    public int getItemCount() {
        return headerView != null ? appInfos.size() + 1 : appInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    // Position in the data list, skipping the header when one is set.
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        // For the header holder itself this returns -1, so callers must check the view type first,
        // as onBindViewHolder does.
        int position = holder.getLayoutPosition();
        return headerView != null ? position - 1 : position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, gridLayoutManager));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_share_app_name)
        TextView mTxtShareAppName;
        @Bind(R.id.img_share_app_icon)
        ImageView mImgShareAppIcon;
        @Bind(R.id.llayout_share)
        LinearLayout mLlayoutShare;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding is skipped for the header view, so the required-view lookups never run on
            // it. This check compares against headerView as it is when the holder is created.
            if (itemView != headerView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
