package com.telribex.gamers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Binds HomeGameAdapter.ViewHolder fields to views in item_home_game by id.
 */
public class HomeGameAdapter$ViewHolder$$ViewBinder<T extends HomeGameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mImgGameIcon = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_game_icon, "field \'mImgGameIcon\'"), R.id.img_game_icon, "field \'mImgGameIcon\'"));
        target.mTxtGameName = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_game_name, "field \'mTxtGameName\'"), R.id.txt_game_name, "field \'mTxtGameName\'"));
        // The view with this id must be a SimpleRatingBar, or the cast fails.
        target.mSrbGameStart = (SimpleRatingBar)((SimpleRatingBar)finder.castView((View)finder.findRequiredView(source, R.id.srb_game_start, "field \'mSrbGameStart\'"), R.id.srb_game_start, "field \'mSrbGameStart\'"));
        target.mTxtGameDesc = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_game_desc, "field \'mTxtGameDesc\'"), R.id.txt_game_desc, "field \'mTxtGameDesc\'"));
        target.mImgGameBanner = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_game_banner, "field \'mImgGameBanner\'"), R.id.img_game_banner, "field \'mImgGameBanner\'"));
        target.mTxtShareCount = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_share_count, "field \'mTxtShareCount\'"), R.id.txt_share_count, "field \'mTxtShareCount\'"));
        // The share, message and collect layouts bound here are the click targets that bindView
        // wires up.
        target.mLlayoutShare = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llayout_share, "field \'mLlayoutShare\'"), R.id.llayout_share, "field \'mLlayoutShare\'"));
        target.mTxtMsgCount = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_msg_count, "field \'mTxtMsgCount\'"), R.id.txt_msg_count, "field \'mTxtMsgCount\'"));
        target.mLlayoutMsg = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llayout_msg, "field \'mLlayoutMsg\'"), R.id.llayout_msg, "field \'mLlayoutMsg\'"));
        target.mTxtCollectCount = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_collect_count, "field \'mTxtCollectCount\'"), R.id.txt_collect_count, "field \'mTxtCollectCount\'"));
        target.mLlayoutCollect = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llayout_collect, "field \'mLlayoutCollect\'"), R.id.llayout_collect, "field \'mLlayoutCollect\'"));
        target.mImgCollect = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_collect, "field \'mImgCollect\'"), R.id.img_collect, "field \'mImgCollect\'"));
        target.mTxtCategoryName = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_category_name, "field \'mTxtCategoryName\'"), R.id.txt_category_name, "field \'mTxtCategoryName\'"));
    }

    /**
     * Clears all thirteen references so the holder no longer keeps the row's views.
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
