/*
 * Gives fragments a shared lifecycle: inflate the layout id a subclass returns, bind its views
 * with ButterKnife, then wrap an optional subclass view in a ViewHelperController that switches
 * between loading, empty, error and content states. The order is onAttach, which stores the
 * context, then onCreateView, which inflates and binds, then onViewCreated, which builds the
 * helper and calls initView, and finally onDestroyView, which unbinds. The show methods work only
 * when getLoadingView returned a view, and throw otherwise.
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

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context = null;


    /**
     * Stays null when getLoadingView returns null, and each show method then throws.
     */
    private ViewHelperController viewHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (getLayoutId() != 0) {
            // Inflated with no parent; the fragment manager adds the returned view to container
            // itself.
            view = inflater.inflate(getLayoutId(), null);
        } else {
            // A layout id of 0 means the subclass supplies no layout, so the default Fragment view
            // is used.
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        // Binding here fills the @Bind fields before onViewCreated, so getLoadingView and initView
        // can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLoadingView() != null) {
            // Built before initView, so a subclass may call showLoading from initView.
            viewHelper = new ViewHelperController(getLoadingView());
        }
        initView();
    }

    protected abstract void initView();

    protected  abstract int getLayoutId();

    protected abstract View getLoadingView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views once its view is gone.
        ButterKnife.unbind(this);
    }

    /**
     *正在加载
     */
    protected void showLoading() {
        if (viewHelper == null)
            throw new IllegalArgumentException("You must return a right target view for loading");
        viewHelper.showLoading();
    }

    /**
     * 加载空
     */
    protected void showEmpty(String text) {
        if (viewHelper == null)
            throw new IllegalArgumentException("You must return a right target view for empty");
        viewHelper.showEmpty(text);
    }

    /**
     * 加载失败
     * @param onClickListener
     */
    protected void showError(View.OnClickListener onClickListener) {
        if (viewHelper == null)
            throw new IllegalArgumentException("You must return a right target view for error");
        viewHelper.showError(onClickListener);
    }

    //完成操作
    public void showContent() {
        if (viewHelper == null) {
            // Unlike the other show methods, this one throws IllegalStateException.
            throw new IllegalStateException("no ViewHelperController");
        }
        viewHelper.showContent();
    }
}
