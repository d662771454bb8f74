package com.telribex.gamers.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * Holds the name label of a search record row (item_search_record2, the one layout with
 * txt_app_name); the field is filled when the holder is built.
 */
public class SearchRecordViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not private, because ButterKnife's binder assigns the field directly from the same package.
     */
    @Bind(R.id.txt_app_name)
    TextView mTxtAppName;
    public SearchRecordViewHolder(View view){
        super(view);
        // Fills mTxtAppName from the row view, which must contain txt_app_name.
        ButterKnife.bind(this, view);
    }
}
