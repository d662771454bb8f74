/*
 * Binds the swipe layout and list view that PagedGameListActivity works with, and sets listeners
 * on the back row and the title. unbind clears the two fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class PlayedGameActivity$$ViewBinder<T extends PlayedGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mSwipeDown = finder.castView(finder.findRequiredView(source, R.id.swipe_down, "field 'mSwipeDown'"), R.id.swipe_down, "field 'mSwipeDown'");
    target.mListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new PlayedGameBackClickListener(this, target));
    // The title gets a listener but no field. Its description names onClick, which in
    // PagedGameListActivity scrolls the list back to the top on a quick second tap.
    view = finder.findRequiredView(source, R.id.txt_title, "method 'onClick'");
    view.setOnClickListener(new PlayedGameTitleClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the back and title listeners stay on their views.
    target.mSwipeDown = null;
    target.mListview = null;
  }
}
