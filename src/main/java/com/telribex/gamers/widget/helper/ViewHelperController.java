package com.telribex.gamers.widget.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telribex.gamers.R;

/**
 * Shows loading, empty and error states in place of a target view: the state view takes the
 * target's slot in its parent (same index, same layout params), and showContent puts the target
 * back. The target must sit inside a parent in its layout, not be the layout's root.
 */
public class ViewHelperController {
    private final View targetView;
    /**
     * The view now holding the target's slot: the target itself or one state view.
     */
    private View currentView;

    public ViewHelperController(View targetView) {
        this.targetView = targetView;
        this.currentView = targetView;
    }

    public void showLoading() {
        showView(inflate(R.layout.view_helper_loading));
    }

    public void showEmpty(String text) {
        // The empty layout must contain txt_helper_empty.
        View view = inflate(R.layout.view_helper_empty);
        ((TextView) view.findViewById(R.id.txt_helper_empty)).setText(text);
        showView(view);
    }

    /**
     * A tap anywhere on the error view calls retryListener.
     */
    public void showError(View.OnClickListener retryListener) {
        View view = inflate(R.layout.view_helper_error);
        view.setOnClickListener(retryListener);
        showView(view);
    }

    public void showContent() {
        showView(targetView);
    }

    private View inflate(int layoutId) {
        // Inflated without a parent. showView then gives it the target's layout params.
        return LayoutInflater.from(targetView.getContext()).inflate(layoutId, null, false);
    }

    private void showView(View view) {
        // Only a repeated showContent stops here. Every other show inflates a new view and
        // replaces the current one.
        if (view == currentView) {
            return;
        }
        // The parent is read from whichever view holds the slot now, because the target is
        // detached while a state view shows.
        ViewGroup parent = (ViewGroup) currentView.getParent();
        int index = parent.indexOfChild(currentView);
        // The same params object moves along, so every state keeps the target's size and margins.
        ViewGroup.LayoutParams params = currentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        currentView = view;
    }
}
