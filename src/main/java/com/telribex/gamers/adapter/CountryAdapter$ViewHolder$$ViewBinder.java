/*
 * Wires CountryAdapter.ViewHolder to the four views of an item_country row. bind finds each id as
 * a required view and stores it in the holder, cast to the field's type. unbind nulls the same
 * four fields.
 */
package com.telribex.gamers.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class CountryAdapter$ViewHolder$$ViewBinder<T extends CountryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with an error that names the quoted
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_country, "field 'mImgCountry'");
    target.mImgCountry = finder.castView(view, R.id.img_country, "field 'mImgCountry'");
    view = finder.findRequiredView(source, R.id.img_imdex, "field 'mImgImdex'");
    target.mImgImdex = finder.castView(view, R.id.img_imdex, "field 'mImgImdex'");
    view = finder.findRequiredView(source, R.id.img_country_cover, "field 'mImgCountryCover'");
    target.mImgCountryCover = finder.castView(view, R.id.img_country_cover, "field 'mImgCountryCover'");
    view = finder.findRequiredView(source, R.id.item_view, "field 'mItemView'");
    target.mItemView = finder.castView(view, R.id.item_view, "field 'mItemView'");
  }

  @Override public void unbind(T target) {
    target.mImgCountry = null;
    target.mImgImdex = null;
    target.mImgCountryCover = null;
    target.mItemView = null;
  }

}
