package com.telribex.gamers.fragment;

import android.support.v4.app.Fragment;

import com.telribex.gamers.widget.scrollablelayout.ScrollableHelper;

/**
 * 可滑动Fragment
 *
 */
public abstract class ScrollAbleFragment extends Fragment implements ScrollableHelper.ScrollableChild {

}
