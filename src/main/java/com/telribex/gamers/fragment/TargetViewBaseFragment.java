/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and can show loading,
 * empty and error states over one target view. onAttach stores the context and onCreateView
 * inflates and binds. onViewCreated then builds the ViewHelperController from getTargetView and
 * only after that calls the subclass's initView.
 */
package com.telribex.gamers.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telribex.gamers.widget.helper.ViewHelperController;

public abstract class TargetViewBaseFragment extends Fragment {

    protected Context context = null;
    private ViewHelperController viewHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // A layout id of 0 means the subclass supplies none, so the default Fragment view is used
        // instead.
        if(getLayoutId() != 0){
            view = inflater.inflate(getLayoutId(), null);
        }else{
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTargetView runs after binding, so a subclass can return a bound field. A null return
        // leaves viewHelper null, and the show methods below then throw.
        if(getTargetView() != null){
            viewHelper = new ViewHelperController(getTargetView());
        }
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Each show method hands off to the helper and throws when getTargetView returned null, so a
     * subclass that calls them must supply a target view.
     */
    protected void showLoading() {
        if (viewHelper != null) {
            viewHelper.showLoading();
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    protected void showEmpty(String msg) {
        if (viewHelper != null) {
            viewHelper.showEmpty(msg);
        } else {
            throw new IllegalArgumentException("You must return a right target view for empty");
        }
    }

    protected void showError(View.OnClickListener listener) {
        if (viewHelper != null) {
            viewHelper.showError(listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for error");
        }
    }

    /**
     *
     * @return the view over which the loading, empty and error states are shown, or null for none
     */
    protected abstract View getTargetView();

    public void showContent() {
        if (null != viewHelper) {
            viewHelper.showContent();
        } else {
            throw new IllegalStateException("no ViewHelperController");
        }
    }
}
