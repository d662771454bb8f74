/*
 * Binds ReservedGameActivity's view pager and upcoming tab into its fields. It gives the back
 * area, the title, the upcoming tab and the released tab each its own click listener object, built
 * from this binder and the target. Every lookup is required, so all five ids must be in the
 * layout. unbind clears only the two fields.
 */
package com.telribex.gamers.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class ReservedGameActivity$$ViewBinder<T extends ReservedGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.rlayout_back, "method 'onClick'");
    view.setOnClickListener(new ReservedGameBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_title, "method 'onClick'");
    view.setOnClickListener(new ReservedGameTitleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_upcoming, "field 'mTxtUpcoming' and method 'onClick'");
    target.mTxtUpcoming = finder.castView(view, R.id.txt_upcoming, "field 'mTxtUpcoming'");
    view.setOnClickListener(new ReservedGameUpcomingClickListener(this, target));
    // The released tab is looked up only for its listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.txt_released, "method 'onClick'");
    view.setOnClickListener(new ReservedGameReleasedClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTxtUpcoming = null;
    target.mViewpager = null;
  }
}
