/*
 * Click handler for one image on the game detail fragment. It opens ImagePreviewActivity with a
 * Bundle that holds the whole game under "game" and this listener's index under "imageIndex".
 */
package com.telribex.gamers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telribex.gamers.activity.ImagePreviewActivity;

class ImagePreviewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each image position needs its own listener.
     */
    final int imageIndex;
    final GameInfoFragment fragment;

    ImagePreviewClickListener(GameInfoFragment fragment, int imageIndex) {
        this.fragment = fragment;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("game", this.fragment.game);
        bundle.putInt("imageIndex", this.imageIndex);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
