/*
 * Binds the app name text, app icon image and share container of a ShareAdapter.ViewHolder by
 * resource id, throwing if any is absent, and unbind nulls the three fields. ShareAdapter's holder
 * skips binding for its header view, so these lookups run only on item rows.
 */
package com.telribex.gamers.adapter;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ShareAdapter$ViewHolder$$ViewBinder<T extends ShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTxtShareAppName = finder.castView(finder.findRequiredView(source, R.id.txt_share_app_name, "field 'mTxtShareAppName'"), R.id.txt_share_app_name, "field 'mTxtShareAppName'");
        target.mImgShareAppIcon = finder.castView(finder.findRequiredView(source, R.id.img_share_app_icon, "field 'mImgShareAppIcon'"), R.id.img_share_app_icon, "field 'mImgShareAppIcon'");
        target.mLlayoutShare = finder.castView(finder.findRequiredView(source, R.id.llayout_share, "field 'mLlayoutShare'"), R.id.llayout_share, "field 'mLlayoutShare'");
    }

    public void unbind(T target) {
        target.mTxtShareAppName = null;
        target.mImgShareAppIcon = null;
        target.mLlayoutShare = null;
    }
}
