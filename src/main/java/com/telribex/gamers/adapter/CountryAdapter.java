/*
 * Shows a list of countries in a RecyclerView, each as a flag image with a marker and a cover
 * overlay that appear only on the currently selected country. Selection is shared through the
 * adapter's selected field: bindHolder compares it with each row's region code. Every live holder
 * also subscribes to EventBus, so a CountrySelectEvent of type 0 updates that field and refreshes
 * the holder's overlays on the main thread. Focus enlarges a row, and click and long click go,
 * with the holder's current position, to an optional ItemClickListener.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.event.CountrySelectEvent;
import com.telribex.gamers.listener.OnCountrySelectedListener;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.model.Country;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Country> countries;
    private LayoutInflater inflater;
    /**
     * This is the country whose overlays are shown; it is compared by region code, so it must be
     * non-null before the first bind, and onSelect replaces it.
     */
    private Country selected;

    OnCountrySelectedListener itemListener;
    ItemSelectListener selectListener;
    ItemClickListener clickListener;
    int mode;

    /**
     * The listener is kept but never called.
     */
    public void setCountrySelectedListener(OnCountrySelectedListener listener) {
        this.itemListener = listener;
    }

    public CountryAdapter(Context context, List<Country> countries, Country selected) {
        this.context = context;
        this.countries = countries;
        this.selected = selected;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Every view type gets the same item_country layout, and attaching to the parent is left to
     * RecyclerView, hence false.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int pos) {
        // pos indexes countries directly, so the list must not change without the adapter being
        // notified.
        Country country = countries.get(pos);
        ImageLoaderUtils.displayImageWithPlaceholder(country.getUrl(), holder.mImgCountry, R.drawable.country_default);
        // Region codes are compared with equals, so two Country objects with the same code count
        // as the same country. A selected code equal to this row's code shows both overlays, and
        // any other code hides them.
        if (selected.getRegionCode().equals(country.getRegionCode())) {
            UiUtils.showView(holder.mImgImdex);
            UiUtils.showView(holder.mImgCountryCover);
        } else {
            UiUtils.hideView(holder.mImgImdex);
            UiUtils.hideView(holder.mImgCountryCover);
        }
        // The holder keeps its country so that onSelect can compare it with later selections
        // without reading the list again.
        holder.country = country;
        holder.mItemView.setTag(pos);
        // Each rebind replaces the earlier focus listener. On focus the whole row root scales to
        // 1.2 (20% larger on both axes), and losing focus restores 1.
        holder.mItemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.itemView.setScaleX(1.2f);
                    holder.itemView.setScaleY(1.2f);
                } else {
                    holder.itemView.setScaleX(1f);
                    holder.itemView.setScaleY(1f);
                }
            }
        });
        // Click handlers are attached only if a ClickListener was set before this bind; rows bound
        // earlier get none until they are bound again.
        if (clickListener != null) {
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at click time, not the pos
                    // captured at bind, so moves since binding are counted. It is
                    // RecyclerView.NO_POSITION (-1) once the holder is no longer in the adapter.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            holder.mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_country)
        ImageView mImgCountry;
        @Bind(R.id.img_imdex)
        ImageView mImgImdex;
        @Bind(R.id.img_country_cover)
        ImageView mImgCountryCover;
        @Bind(R.id.item_view)
        RelativeLayout mItemView;
        Country country;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder listens for selection events, even while off-screen but still alive,
            // until its list is detached.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // HolderBusListener receives this holder and is told each time the row attaches to or
            // detaches from a window.
            itemView.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * This runs on the main thread because it changes views. A null event, or one whose type
         * is not 0, is ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSelect(CountrySelectEvent event) {
            if (event == null || event.getType() != 0) return;
            // Setting the adapter's selected field makes later bindHolder calls agree with this
            // event, including for recycled rows.
            selected = event.getCountry();
            // Each registered holder handles the event for its own row, so the matching row shows
            // its overlays and the others hide theirs without the adapter being notified.
            if (country.getRegionCode().equals(event.getCountry().getRegionCode())) {
                UiUtils.showView(mImgImdex);
                UiUtils.showView(mImgCountryCover);
            } else {
                UiUtils.hideView(mImgImdex);
                UiUtils.hideView(mImgCountryCover);
            }
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public interface ItemSelectListener {
        void onItemSelected(View v, int position);
    }

    public void setItemListener(ItemSelectListener itemListener) {
        this.selectListener = itemListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type i is passed on, but createHolder ignores it.
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, i);
    }

}
