/*
 * Connects the thirteen view fields of a HomeGameAdapter.ViewHolder to views found in a source by
 * resource id, and detaches them again. ButterKnife calls bind with a Finder that knows how to
 * search the source, and calls unbind when the binding is released. The two methods cover the same
 * fields, so a field added to one must be added to the other.
 */
package com.telribex.gamers.adapter;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class HomeGameAdapter$ViewHolder$$ViewBinder<T extends HomeGameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line finds a required view, throwing with the quoted field description if the id is
     * absent from the layout. It then casts the view to the field's declared type, and a view of
     * the wrong class fails in castView. A missing id stops binding at that line, leaving later
     * fields unset.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImgGameIcon = finder.castView(finder.findRequiredView(source, R.id.img_game_icon, "field 'mImgGameIcon'"), R.id.img_game_icon, "field 'mImgGameIcon'");
        target.mTxtGameName = finder.castView(finder.findRequiredView(source, R.id.txt_game_name, "field 'mTxtGameName'"), R.id.txt_game_name, "field 'mTxtGameName'");
        target.mSrbGameStart = finder.castView(finder.findRequiredView(source, R.id.srb_game_start, "field 'mSrbGameStart'"), R.id.srb_game_start, "field 'mSrbGameStart'");
        target.mTxtGameDesc = finder.castView(finder.findRequiredView(source, R.id.txt_game_desc, "field 'mTxtGameDesc'"), R.id.txt_game_desc, "field 'mTxtGameDesc'");
        target.mImgGameBanner = finder.castView(finder.findRequiredView(source, R.id.img_game_banner, "field 'mImgGameBanner'"), R.id.img_game_banner, "field 'mImgGameBanner'");
        target.mTxtShareCount = finder.castView(finder.findRequiredView(source, R.id.txt_share_count, "field 'mTxtShareCount'"), R.id.txt_share_count, "field 'mTxtShareCount'");
        target.mLlayoutShare = finder.castView(finder.findRequiredView(source, R.id.llayout_share, "field 'mLlayoutShare'"), R.id.llayout_share, "field 'mLlayoutShare'");
        target.mTxtMsgCount = finder.castView(finder.findRequiredView(source, R.id.txt_msg_count, "field 'mTxtMsgCount'"), R.id.txt_msg_count, "field 'mTxtMsgCount'");
        target.mLlayoutMsg = finder.castView(finder.findRequiredView(source, R.id.llayout_msg, "field 'mLlayoutMsg'"), R.id.llayout_msg, "field 'mLlayoutMsg'");
        target.mTxtCollectCount = finder.castView(finder.findRequiredView(source, R.id.txt_collect_count, "field 'mTxtCollectCount'"), R.id.txt_collect_count, "field 'mTxtCollectCount'");
        target.mLlayoutCollect = finder.castView(finder.findRequiredView(source, R.id.llayout_collect, "field 'mLlayoutCollect'"), R.id.llayout_collect, "field 'mLlayoutCollect'");
        target.mImgCollect = finder.castView(finder.findRequiredView(source, R.id.img_collect, "field 'mImgCollect'"), R.id.img_collect, "field 'mImgCollect'");
        target.mTxtCategoryName = finder.castView(finder.findRequiredView(source, R.id.txt_category_name, "field 'mTxtCategoryName'"), R.id.txt_category_name, "field 'mTxtCategoryName'");
    }

    /**
     * Nulls every bound field so the holder drops its references to the item's views. The fields
     * stay unusable until bind runs again.
     */
    public void unbind(T target) {
        target.mImgGameIcon = null;
        target.mTxtGameName = null;
        target.mSrbGameStart = null;
        target.mTxtGameDesc = null;
        target.mImgGameBanner = null;
        target.mTxtShareCount = null;
        target.mLlayoutShare = null;
        target.mTxtMsgCount = null;
        target.mLlayoutMsg = null;
        target.mTxtCollectCount = null;
        target.mLlayoutCollect = null;
        target.mImgCollect = null;
        target.mTxtCategoryName = null;
    }
}
