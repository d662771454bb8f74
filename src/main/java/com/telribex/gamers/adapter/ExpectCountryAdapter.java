/*
 * Shows Country flags in a RecyclerView and marks the selected country with a cover image,
 * matching rows by region code. The selection lives in the adapter's selectedCountry, and
 * onBindViewHolder compares each row against it. Each ViewHolder registers on the default
 * EventBus. When a CountrySelectEvent arrives, the holder updates selectedCountry and its own
 * cover, so bound rows change without a rebind.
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

public class ExpectCountryAdapter extends RecyclerView.Adapter<ExpectCountryAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Country> countries;

    CountryAdapter.ItemClickListener actionListener;
    CountryAdapter.ItemSelectListener selectListener;

    int selectedPosition;
    private Country selectedCountry;

    OnCountrySelectedListener listener;

    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * country must be non-null, because onBindViewHolder calls getRegionCode on it for every row.
     * The list is held by reference, not copied.
     */
    public ExpectCountryAdapter(Context context, List<Country> countries, Country country) {
        this.context = context;
        this.countries = countries;
        this.selectedCountry = country;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Country model = countries.get(position);

        // The index image is hidden on each bind, so a recycled holder does not carry it over.
        UiUtils.hideView(viewHolder.mImgImdex);
        ImageLoaderUtils.displayImageWithPlaceholder(model.getUrl(), viewHolder.mImgCountry, R.drawable.country_default);
        // Example: if the selected region code is A, rows with code A show the cover and all
        // others hide it. Both branches are needed because a recycled holder keeps the last row's
        // visibility.
        if (model.getRegionCode().equals(selectedCountry.getRegionCode())) {
            UiUtils.showView(viewHolder.mImgCountryCover);
        } else {
            UiUtils.hideView(viewHolder.mImgCountryCover);
        }
        // Kept so onSelect can compare this row with later selections.
        viewHolder.country = model;
        viewHolder.mItemView.setTag(position);
        viewHolder.mItemView.setOnFocusChangeListener(new CountryItemFocusListener(this, viewHolder));
        // Handlers are set only if actionListener exists at bind time. Rows bound earlier keep
        // whatever handlers they already had.
        if (actionListener != null) {
            viewHolder.mItemView.setOnClickListener(new CountryItemClickListener(this, viewHolder, model));
            viewHolder.mItemView.setOnLongClickListener(new CountryItemLongClickListener(this, viewHolder, model));
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public void setSelectListener(CountryAdapter.ItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setActionListener(CountryAdapter.ItemClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ItemSelectListener {
        void onItemSelect(View view, int position);
    }

    public interface ItemActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Country country;

        @Bind(R.id.img_country)
        ImageView mImgCountry;
        @Bind(R.id.img_imdex)
        ImageView mImgImdex;
        @Bind(R.id.img_country_cover)
        ImageView mImgCountryCover;
        @Bind(R.id.item_view)
        RelativeLayout mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The guard avoids registering the same holder twice, which EventBus rejects with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            itemView.addOnAttachStateChangeListener(new HolderBusListener(this));
        }

        /**
         * Every registered holder receives each event on the main thread. Only type 1 is handled:
         * it overwrites the adapter's selectedCountry so later binds use it, then shows or hides
         * this row's cover by comparing region codes.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSelect(CountrySelectEvent event) {
            if (event == null) {
                return;
            }
            if (event.getType() == 1) {
                selectedCountry = event.getCountry();
                if (country.getRegionCode().equals(event.getCountry().getRegionCode())) {
                    UiUtils.showView(mImgCountryCover);
                } else {
                    UiUtils.hideView(mImgCountryCover);
                }
            }
        }
    }
}
