/*
 * Gives each of ShareActivity's seven share-target views its own click listener object, built from
 * this binder and the target, and stores none of the views in fields. Every lookup is required, so
 * the share layout must hold all seven ids, or bind fails with the description naming shareClick.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * T is limited to ShareActivity and its subclasses, so the same binder wires any of them whose
 * layout has these ids.
 */
public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One listener per share target; shareClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txt_share_facebook, "method 'shareClick'");
    view.setOnClickListener(new ShareFacebookClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_twitter, "method 'shareClick'");
    view.setOnClickListener(new ShareTwitterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_google_plus, "method 'shareClick'");
    view.setOnClickListener(new ShareGooglePlusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_wechat, "method 'shareClick'");
    view.setOnClickListener(new ShareWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_wechat_circle, "method 'shareClick'");
    view.setOnClickListener(new ShareWechatCircleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_qq, "method 'shareClick'");
    view.setOnClickListener(new ShareQqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_sina, "method 'shareClick'");
    view.setOnClickListener(new ShareSinaClickListener(this, target));
  }

  /**
   * No field is bound; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
  }
}
