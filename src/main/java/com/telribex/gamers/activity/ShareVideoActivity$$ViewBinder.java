/*
 * When Butter Knife binds a ShareVideoActivity, each of its seven share rows gets a click listener
 * that holds this binder and the target activity. findRequiredView throws if an id is missing from
 * the layout, so the layout must hold all seven rows.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ShareVideoActivity$$ViewBinder<T extends ShareVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each bind sets one listener per row. Binding again does not stack listeners, since
   * setOnClickListener replaces the one already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One listener per share target; shareClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txt_share_facebook, "method 'shareClick'");
    // The description string only goes into the error message that is raised when the view is
    // absent.
    view.setOnClickListener(new ShareVideoFacebookClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_twitter, "method 'shareClick'");
    view.setOnClickListener(new ShareVideoTwitterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_google_plus, "method 'shareClick'");
    view.setOnClickListener(new ShareVideoGooglePlusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_wechat, "method 'shareClick'");
    view.setOnClickListener(new ShareVideoWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_wechat_circle, "method 'shareClick'");
    view.setOnClickListener(new ShareVideoWechatCircleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_qq, "method 'shareClick'");
    view.setOnClickListener(new ShareVideoQqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_share_sina, "method 'shareClick'");
    view.setOnClickListener(new ShareVideoSinaClickListener(this, target));
  }

  /**
   * No field is bound; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
  }
}
