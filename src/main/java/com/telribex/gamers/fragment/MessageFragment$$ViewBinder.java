package com.telribex.gamers.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telribex.gamers.R;

/**
 * Sets eight fields from fragment_message and attaches the click handlers. Every id is required,
 * so a layout missing one fails at bind time.
 */
public class MessageFragment$$ViewBinder<T extends com.telribex.gamers.fragment.MessageFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        // The debouncing listener ignores further clicks until the next main-thread frame, so
        // rapid taps run onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llayout_no_login, "field 'mLlayoutNoLogin'");
        target.mLlayoutNoLogin = finder.castView(view, R.id.llayout_no_login, "field 'mLlayoutNoLogin'");
        view = finder.findRequiredView(source, R.id.txt_msg_replay, "field 'mTxtMsgReplay' and method 'onTabClick'");
        target.mTxtMsgReplay = finder.castView(view, R.id.txt_msg_replay, "field 'mTxtMsgReplay'");
        // All three tab views share onTabClick, which tells them apart by tag rather than by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_msg_comment, "field 'mTxtMsgComment' and method 'onTabClick'");
        target.mTxtMsgComment = finder.castView(view, R.id.txt_msg_comment, "field 'mTxtMsgComment'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_msg_os, "field 'mTxtMsgOs' and method 'onTabClick'");
        target.mTxtMsgOs = finder.castView(view, R.id.txt_msg_os, "field 'mTxtMsgOs'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.myViewpager, "field 'mMyViewpager'");
        target.mMyViewpager = finder.castView(view, R.id.myViewpager, "field 'mMyViewpager'");
        view = finder.findRequiredView(source, R.id.msg_content, "field 'mMsgContent'");
        target.mMsgContent = finder.castView(view, R.id.msg_content, "field 'mMsgContent'");
        view = finder.findRequiredView(source, R.id.txt_msg, "field 'mTxtMsg'");
        target.mTxtMsg = finder.castView(view, R.id.txt_msg, "field 'mTxtMsg'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnLogin = null;
        target.mLlayoutNoLogin = null;
        target.mTxtMsgReplay = null;
        target.mTxtMsgComment = null;
        target.mTxtMsgOs = null;
        target.mMyViewpager = null;
        target.mMsgContent = null;
        target.mTxtMsg = null;
    }
}
