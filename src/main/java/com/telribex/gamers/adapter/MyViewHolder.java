package com.telribex.gamers.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * Holds the app-name label of one list row; the field is filled when the holder is built.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.txt_app_name)
    TextView mTxtAppName;
    public MyViewHolder(View view){
        super(view);
        // Fills mTxtAppName from the row view, which must contain txt_app_name.
        ButterKnife.bind(this, view);
    }
}
