/*
 * bind requires a txt_app_name view in source, failing when it is absent, and casts it to TextView
 * for mTxtAppName; unbind nulls that field so the holder drops the view.
 */
package com.telribex.gamers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * Fills and clears the SearchRecordViewHolder fields for ButterKnife.
 */
public class SearchRecordViewHolder$$ViewBinder<T extends SearchRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_app_name, "field 'mTxtAppName'");
    target.mTxtAppName = finder.castView(view, R.id.txt_app_name, "field 'mTxtAppName'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtAppName = null;
  }
}
