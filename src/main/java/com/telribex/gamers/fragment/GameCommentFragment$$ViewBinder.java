/*
 * Connects GameCommentFragment's list and content container fields to the views with matching ids
 * in the given source, and clears them again on unbind. findRequiredView looks each id up and
 * castView assigns the view to the field's type; the quoted field names label any lookup error.
 */
package com.telribex.gamers.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

public class GameCommentFragment$$ViewBinder<T extends GameCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
        target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
        target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    }

    @Override
    public void unbind(T target) {
        // Dropping both references lets the old views be collected once the fragment's view is
        // gone.
        target.mRvList = null;
        target.mMainContent = null;
    }
}
