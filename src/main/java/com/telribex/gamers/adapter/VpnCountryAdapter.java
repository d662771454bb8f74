/*
 * Shows countries as rows with a flag image and a name, and keeps a row highlighted. Before any
 * tap, rows whose region code matches the given region are highlighted. A tap stores that row's
 * position and rebinds every row, so only the tapped row stays selected. It then passes the
 * position and country to the listener if one is set.
 */
package com.telribex.gamers.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.listener.OnCountrySelectedListener;
import com.telribex.gamers.model.Country;
import com.telribex.gamers.util.ImageLoaderUtils;

import java.util.List;

public class VpnCountryAdapter extends RecyclerView.Adapter<VpnCountryAdapter.ViewHolder> {

    private List<Country> countries;
    private LayoutInflater inflater;
    /**
     * Position of the row the user tapped. -1 means none yet, and in that case onBindViewHolder
     * highlights by region instead.
     */
    int selectedPosition = -1;
    /**
     * Compared with each country's region code after that code is lowercased, so only a lowercase
     * value here can match: "us" matches code "US", but "US" never matches.
     */
    private String region;

    OnCountrySelectedListener listener;

    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    public VpnCountryAdapter(Context context, List<Country> countries, String region) {
        this.countries = countries;
        this.inflater = LayoutInflater.from(context);
        this.region = region;
    }

    @Override
    public VpnCountryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_vpn_country, parent, false);

        return new VpnCountryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VpnCountryAdapter.ViewHolder holder, final int position) {
        final Country country = countries.get(position);

        // Rows are recycled, so every bind resets the image, text, click handler and selected
        // state rather than relying on earlier values.
        ImageLoaderUtils.displayImageWithPlaceholder(country.getUrl(), holder.mImgCountry, R.drawable.country_default);
        holder.mTxtName.setText(country.getShowName());
        holder.mRlayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Rebinding all rows is what clears the highlight on the row chosen before.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position, country);
                }
            }
        });

        if (selectedPosition == position) {
            holder.mRlayoutMain.setSelected(true);
        } else {
            holder.mRlayoutMain.setSelected(false);
        }

        // Until the user picks a country, highlight the one matching the current region
        if (selectedPosition == -1){

            if (country.getRegionCode().toLowerCase().equals(region)) {
                holder.mRlayoutMain.setSelected(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_country)
        ImageView mImgCountry;
        @Bind(R.id.img_check)
        ImageView mImgCheck;
        @Bind(R.id.rlayout_main)
        RelativeLayout mRlayoutMain;
        @Bind(R.id.txt_name)
        TextView mTxtName;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
