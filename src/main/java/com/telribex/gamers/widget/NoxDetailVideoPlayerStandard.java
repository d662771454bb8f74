/*
 * A NoxVideoPlayerStandard whose fullscreen button is narrowed and hidden but still takes space in
 * its row.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telribex.gamers.R;

public class NoxDetailVideoPlayerStandard extends NoxVideoPlayerStandard {
    private ImageView fullscreenButton;

    public NoxDetailVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoxDetailVideoPlayerStandard(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton = findViewById(R.id.fullscreen);
        // The cast assumes the button sits in a LinearLayout. Its width is divided by 3.7, so 148
        // pixels becomes 40.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fullscreenButton.getLayoutParams();
        layoutParams.width = (int) (layoutParams.width / 3.7F);
        fullscreenButton.setLayoutParams(layoutParams);
        // INVISIBLE rather than GONE keeps the narrowed slot in the layout.
        fullscreenButton.setVisibility(View.INVISIBLE);
    }

}
