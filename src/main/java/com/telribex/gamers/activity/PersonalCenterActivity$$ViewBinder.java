/*
 * Binds the eight display views of a PersonalCenterActivity and sets click listeners on fourteen
 * views: eleven settings rows and buttons, and the three count tabs. unbind clears only the eight
 * fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These views are only displayed, so they are stored as fields with no listener. A missing id
    // fails at bind time, and the field name from the description goes into the error.
    target.mCimgUserHeader = finder.castView(finder.findRequiredView(source, R.id.cimg_user_header, "field 'mCimgUserHeader'"), R.id.cimg_user_header, "field 'mCimgUserHeader'");
    target.mTxtNickName = finder.castView(finder.findRequiredView(source, R.id.txt_nick_name, "field 'mTxtNickName'"), R.id.txt_nick_name, "field 'mTxtNickName'");
    target.mTxtFavoriteCount = finder.castView(finder.findRequiredView(source, R.id.txt_favorite_count, "field 'mTxtFavoriteCount'"), R.id.txt_favorite_count, "field 'mTxtFavoriteCount'");
    target.mTxtPlayedCount = finder.castView(finder.findRequiredView(source, R.id.txt_played_count, "field 'mTxtPlayedCount'"), R.id.txt_played_count, "field 'mTxtPlayedCount'");
    target.mTxtReservedCount = finder.castView(finder.findRequiredView(source, R.id.txt_reserved_count, "field 'mTxtReservedCount'"), R.id.txt_reserved_count, "field 'mTxtReservedCount'");
    target.mTxtMemorySize = finder.castView(finder.findRequiredView(source, R.id.txt_memory_size, "field 'mTxtMemorySize'"), R.id.txt_memory_size, "field 'mTxtMemorySize'");
    target.mTxtContactUs = finder.castView(finder.findRequiredView(source, R.id.txt_contact_us, "field 'mTxtContactUs'"), R.id.txt_contact_us, "field 'mTxtContactUs'");
    // The receive-message icon is a field because its selected state holds the switch value. The
    // row around it, bound further down, is what receives the tap.
    target.mImgReceiveMsg = finder.castView(finder.findRequiredView(source, R.id.img_receive_msg, "field 'mImgReceiveMsg'"), R.id.img_receive_msg, "field 'mImgReceiveMsg'");
    // One listener object per clickable row; the rows share onClick and the count tabs onTabClick.
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    // Every listener is built with this binder and the target, and each view gets its own listener
    // object, so the order of these lookups does not matter.
    view.setOnClickListener(new PersonalCenterBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_user_info, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterUserInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_message, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_feedback, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterFeedbackClickListener(this, target));
    // The clear-cache row only gets a listener. The cache size text it shows is the separate
    // mTxtMemorySize field.
    view = finder.findRequiredView(source, R.id.rlayout_clear_cache, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_contact_us, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterContactUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_receive_msg, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterReceiveMsgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_protocol, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterProtocolClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_facebook, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterFacebookClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_website, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterWebsiteClickListener(this, target));
    // The logout button gets a listener but no field.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterLogoutClickListener(this, target));
    // The three tab containers are the clickable parts. The count texts inside them are the
    // separate fields bound above, so updating a count never touches a listener.
    view = finder.findRequiredView(source, R.id.llayout_favorite, "method 'onTabClick'");
    view.setOnClickListener(new PersonalCenterFavoriteTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llayout_played, "method 'onTabClick'");
    view.setOnClickListener(new PersonalCenterPlayedTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llayout_reserved, "method 'onTabClick'");
    view.setOnClickListener(new PersonalCenterReservedTabClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears the eight fields; the fourteen listeners set in bind stay on their views.
    target.mCimgUserHeader = null;
    target.mTxtNickName = null;
    target.mTxtFavoriteCount = null;
    target.mTxtPlayedCount = null;
    target.mTxtReservedCount = null;
    target.mTxtMemorySize = null;
    target.mTxtContactUs = null;
    target.mImgReceiveMsg = null;
  }
}
