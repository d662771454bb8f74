/*
 * Opens the image preview for one picture of the fragment's game. Each click builds an intent
 * carrying the whole game object and the index fixed at construction.
 */
package com.telribex.gamers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telribex.gamers.activity.ImagePreviewActivity;

class ReserveImageClickListener implements View.OnClickListener {
    final GameReserveInfoFragment fragment;
    final int position;

    ReserveImageClickListener(GameReserveInfoFragment gameReserveInfoFragment, int i) {
        this.fragment = gameReserveInfoFragment;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable needs game to be Serializable. The keys "game" and "imageIndex" must
        // match what the preview activity reads.
        bundle.putSerializable("game", fragment.game);
        bundle.putInt("imageIndex", position);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
