/*
 * Binds the name text view and the clean image of a SearchRecordAdapter.ViewHolder by resource id,
 * throwing if either is missing from the layout or has the wrong type. unbind nulls both fields.
 */
package com.telribex.gamers.adapter;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class SearchRecordAdapter$ViewHolder$$ViewBinder<T extends SearchRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTxtAppName = finder.castView(finder.findRequiredView(source, R.id.txt_app_name, "field 'mTxtAppName'"), R.id.txt_app_name, "field 'mTxtAppName'");
        target.mImgClean = finder.castView(finder.findRequiredView(source, R.id.img_clean, "field 'mImgClean'"), R.id.img_clean, "field 'mImgClean'");
    }

    public void unbind(T target) {
        target.mTxtAppName = null;
        target.mImgClean = null;
    }
}
