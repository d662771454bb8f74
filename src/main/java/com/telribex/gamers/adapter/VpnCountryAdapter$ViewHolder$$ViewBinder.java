/*
 * Looks up the four views of one country row by id and stores them in the matching ViewHolder
 * fields. unbind clears those fields again. Each lookup uses findRequiredView, and castView gets
 * the same id and field label for its error message.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class VpnCountryAdapter$ViewHolder$$ViewBinder<T extends com.telribex.gamers.adapter.VpnCountryAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_country, "field 'mImgCountry'");
        target.mImgCountry = finder.castView(view, R.id.img_country, "field 'mImgCountry'");
        view = finder.findRequiredView(source, R.id.img_check, "field 'mImgCheck'");
        target.mImgCheck = finder.castView(view, R.id.img_check, "field 'mImgCheck'");
        view = finder.findRequiredView(source, R.id.rlayout_main, "field 'mRlayoutMain'");
        target.mRlayoutMain = finder.castView(view, R.id.rlayout_main, "field 'mRlayoutMain'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
        target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the row views be released once the holder is unbound.
        target.mImgCountry = null;
        target.mImgCheck = null;
        target.mRlayoutMain = null;
        target.mTxtName = null;
    }
}
