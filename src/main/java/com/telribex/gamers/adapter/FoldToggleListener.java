/*
 * Toggles a comment body between folded and expanded each time its toggle view is tapped.
 */
package com.telribex.gamers.adapter;

import android.view.View;
import android.widget.TextView;

import com.telribex.gamers.R;

/**
 * 评论折叠
 */
class FoldToggleListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final TextView contentView;
    final TextView toggleView;

    FoldToggleListener(CommentAdapter adapter, TextView contentView, TextView toggleView) {
        this.adapter = adapter;
        this.contentView = contentView;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View view) {
        // A max of exactly 4 lines means folded, and any other value counts as expanded. So a tap
        // on a folded body expands it to 100 lines and labels the toggle fold.
        if (contentView.getMaxLines() == 4) {
            contentView.setMaxLines(100);
            toggleView.setText(adapter.mContext.getString(R.string.fold));
        } else {
            contentView.setMaxLines(4);
            toggleView.setText(adapter.mContext.getString(R.string.show_all));
        }
    }
}
