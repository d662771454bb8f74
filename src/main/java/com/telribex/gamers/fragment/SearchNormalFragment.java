/*
 * Inflates a search page that holds a three-column grid RecyclerView. Item clicks it receives are
 * passed on to the listener given through setListener.
 */
package com.telribex.gamers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.HotWordAdapter;
import com.telribex.gamers.listener.OnCountrySelectedListener;
import com.telribex.gamers.model.HotWord;

import java.util.List;

public class SearchNormalFragment extends Fragment implements OnCountrySelectedListener{

    private List<HotWord> hotWords;
    private HotWordAdapter adapter;
    private OnCountrySelectedListener listener;
    @Bind(R.id.recyclerview_hot_search)
    RecyclerView mRecyclerviewHotSearch;

    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_normal, container, false);
        // The view is bound here and unbound in onDestroyView, so mRecyclerviewHotSearch is only
        // usable between the two.
        ButterKnife.bind(this, view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerviewHotSearch.setLayoutManager(gridLayoutManager);
        initData();
        return view;
    }

    private void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int itemType, Object data) {

        // Passes the item type and data on unchanged. setListener must be called before any click
        // arrives, because the field is used without a null check.
        listener.onItemClick(itemType, data);
    }
}
