// Stand-in for BRVAH's com.chad.library.adapter.base.animation.BaseAnimation (BaseRecyclerViewAdapterHelper 2.9.x),
// which no registry serves: the animators BaseQuickAdapter runs on a row when it first appears.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
