/*
 * Binds the hot-search RecyclerView of SearchNormalFragment by id, and findRequiredView reports a
 * missing id. unbind nulls the field again.
 */
package com.telribex.gamers.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class SearchNormalFragment$$ViewBinder<T extends com.telribex.gamers.fragment.SearchNormalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview_hot_search, "field 'mRecyclerviewHotSearch'");
        target.mRecyclerviewHotSearch = finder.castView(view, R.id.recyclerview_hot_search,
                "field 'mRecyclerviewHotSearch'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerviewHotSearch = null;
    }
}
