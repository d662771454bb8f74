package com.telribex.gamers.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.MessagePagerAdapter;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.TabSelectEvent;
import com.telribex.gamers.fragment.CommonMsgFragment;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message screen: replies, comments and system messages, one CommonMsgFragment page each.
 * Logged-out users see a login prompt instead. The "tabIndex" extra (0 replies, 1 comments,
 * 2 system; a push message sets it) picks the page shown first.
 */
public class MessageActivity extends BaseActivity {

    @Bind(R.id.txt_msg_replay)
    TextView mTxtMsgReplay;
    @Bind(R.id.txt_msg_comment)
    TextView mTxtMsgComment;
    @Bind(R.id.txt_msg_os)
    TextView mTxtMsgOs;
    @Bind(R.id.myViewpager)
    MyViewPager mMyViewpager;
    @Bind(R.id.txt_msg)
    TextView mTxtMsg;
    @Bind(R.id.llayout_no_login)
    LinearLayout mLlayoutNoLogin;

    /**
     * The tab currently highlighted. It is null until the first setSelectedTab, so that first call
     * has no earlier tab to clear.
     */
    private View selectedTab;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void setupScreen() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Runs after binding, as refreshView reads the bound views.
        refreshView();
        // A tabIndex outside 0 to 2 matches no case. The page stays where it is, but the
        // TabSelectEvent is still posted with that value.
        selectTab(getIntent().getIntExtra("tabIndex", 0));
    }

    /**
     * Shows the page and tells the pages a tab was opened, so they load their newest messages.
     */
    public void selectTab(int tab) {
        switch (tab) {
            case 0:
                // performClick goes through onTabClick, which switches the pager page and
                // highlights the tab.
                mTxtMsgReplay.performClick();
                break;
            case 1:
                mTxtMsgComment.performClick();
                break;
            case 2:
                mTxtMsgOs.performClick();
                break;
        }
        // This is posted for any tab value, including one that no case above matched.
        EventBus.getDefault().post(new TabSelectEvent(tab));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        // Delivered on the main thread, so refreshView can touch the views directly.
        refreshView();
    }

    /**
     * Also runs on every LoginEvent. When logged in, it builds a new pager adapter with the three
     * message pages and resets the highlight to the reply tab.
     */
    public void refreshView() {

        if (UserSession.isLoggedIn()) {

            UiUtils.hideView(mLlayoutNoLogin);

            List<Fragment> fragments = new ArrayList<>();
            // List order is the page index that the tab tags and tabIndex refer to: 0 replies, 1
            // comments, 2 system.
            CommonMsgFragment replayListFragment = CommonMsgFragment.newInstance(0);
            CommonMsgFragment commentListFragment = CommonMsgFragment.newInstance(1);
            CommonMsgFragment systemListFragment = CommonMsgFragment.newInstance(2);

            fragments.add(replayListFragment);
            fragments.add(commentListFragment);
            fragments.add(systemListFragment);

            mMyViewpager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager(), fragments));
            // Swiping between pages is off, so pages change only through setCurrentItem.
            mMyViewpager.setIsScrollable(false);
            // The limit equals the page count, so all three pages stay alive and switching tabs
            // never rebuilds one.
            mMyViewpager.setOffscreenPageLimit(fragments.size());

            setSelectedTab(mTxtMsgReplay);
        } else {
            mTxtMsg.setText(getString(R.string.check_msg_after_login));
            UiUtils.showView(mLlayoutNoLogin);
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

            // This is the only branch, so any view passed in here must carry an integer tag.
            default:
                // Each tab view carries its page index as tag
                mMyViewpager.setCurrentItem(Integer.valueOf(view.getTag().toString()), false);

                setSelectedTab(view);
        }
    }

    @OnClick({R.id.rlayout_back, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.btn_login:
                // This screen refreshes only on a LoginEvent. Coming back from the login screen
                // alone changes nothing here.
                startActivity(new Intent(this, LoginModelActivity.class));
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus keeps a reference to the destroyed activity and keeps calling
        // onLoginEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
