/*
 * Fills the four view fields of an ExpectCountryAdapter.ViewHolder from its layout by resource id,
 * and clears them again. bind throws if any id is missing or a view cannot be cast to its field's
 * type, naming the quoted field in the message. unbind nulls the same four fields.
 */
package com.telribex.gamers.adapter;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ExpectCountryAdapter$ViewHolder$$ViewBinder<T extends ExpectCountryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImgCountry = finder.castView(finder.findRequiredView(source, R.id.img_country, "field 'mImgCountry'"), R.id.img_country, "field 'mImgCountry'");
        target.mImgImdex = finder.castView(finder.findRequiredView(source, R.id.img_imdex, "field 'mImgImdex'"), R.id.img_imdex, "field 'mImgImdex'");
        target.mImgCountryCover = finder.castView(finder.findRequiredView(source, R.id.img_country_cover, "field 'mImgCountryCover'"), R.id.img_country_cover, "field 'mImgCountryCover'");
        target.mItemView = finder.castView(finder.findRequiredView(source, R.id.item_view, "field 'mItemView'"), R.id.item_view, "field 'mItemView'");
    }

    public void unbind(T target) {
        target.mImgCountry = null;
        target.mImgImdex = null;
        target.mImgCountryCover = null;
        target.mItemView = null;
    }
}
