package com.telribex.gamers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.LoginModelActivity;
import com.telribex.gamers.adapter.MessagePagerAdapter;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.TabSelectEvent;
import com.telribex.gamers.util.UserManager;
import com.telribex.gamers.util.ViewUtils;
import com.telribex.gamers.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the message tabs only to logged-in users; otherwise a login prompt is shown.
 */
public class MessageFragment extends Fragment {

    @Bind(R.id.txt_msg_replay)
    TextView mTxtMsgReplay;
    @Bind(R.id.txt_msg_comment)
    TextView mTxtMsgComment;
    @Bind(R.id.txt_msg_os)
    TextView mTxtMsgOs;

    private MessagePagerAdapter pagerAdapter;
    private View selectedTab;
    @Bind(R.id.myViewpager)
    MyViewPager mMyViewpager;
    @Bind(R.id.msg_content)
    FrameLayout mMsgContent;
    int currentTab = 0;
    @Bind(R.id.txt_msg)
    TextView mTxtMsg;

    /**
     * Before the view is bound, only currentTab is stored. The click and the TabSelectEvent happen
     * only once the tab views exist.
     */
    public void selectTab(int tab) {
        this.currentTab = tab;

        if (mTxtMsgReplay != null) {
            switch (tab) {
                case 0:
                    // performClick goes through onTabClick, which switches the pager page and
                    // highlights the tab.
                    mTxtMsgReplay.performClick();
                    break;
                case 1:
                    mTxtMsgComment.performClick();
                    break;
            }
            EventBus.getDefault().post(new TabSelectEvent(tab));
        }
    }

    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.llayout_no_login)
    LinearLayout mLlayoutNoLogin;


    public static MessageFragment newInstance() {
        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        // Registered once per view and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // Runs after binding, as refreshView reads the bound views.
        refreshView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        refreshView();
    }

    /**
     * Also runs on every LoginEvent. When logged in, it builds a new pager adapter with two new
     * message fragments and resets the highlight to the reply tab.
     */
    public void refreshView() {

        if (UserManager.isLogin()) {

            ViewUtils.hide(mLlayoutNoLogin);

            List<Fragment> fragments = new ArrayList<>();
            CommonMsgFragment replayListFragment = CommonMsgFragment.newInstance(0);
            CommonMsgFragment commentListFragment = CommonMsgFragment.newInstance(1);

            fragments.add(replayListFragment);
            fragments.add(commentListFragment);

            pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), fragments);
            mMyViewpager.setAdapter(pagerAdapter);
            // Swiping between pages is off, so pages change only through setCurrentItem.
            mMyViewpager.setIsScrollable(false);

            setSelectedTab(mTxtMsgReplay);
        } else {
            mTxtMsg.setText(getString(R.string.check_msg_after_login));
            ViewUtils.show(mLlayoutNoLogin);
        }


    }

    private void setSelectedTab(View view) {
        // Only a different previous tab is cleared, so tapping the same tab again leaves it
        // selected.
        if (selectedTab != null && selectedTab.getId() != view.getId()) {
            selectedTab.setSelected(false);
        }

        view.setSelected(true);
        selectedTab = view;

    }

    @OnClick({R.id.txt_msg_replay, R.id.txt_msg_comment, R.id.txt_msg_os})
    public void onTabClick(View view) {

        // Every tab takes the default branch, so its tag alone tells tabs apart. A tab without a
        // numeric tag fails here.
        switch (view.getId()) {

            default:
                // Each tab view carries its page index as tag
                currentTab = Integer.valueOf(view.getTag().toString());
                mMyViewpager.setCurrentItem(currentTab, false);

                setSelectedTab(view);
        }
    }

    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(getContext(), LoginModelActivity.class));
                break;
            default:

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Matches the register call in onCreateView, so a recreated view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this);
    }
}
