package com.telribex.gamers.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.CommonGameAdapter;
import com.telribex.gamers.adapter.LoadMoreAdapter;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.ClickGuard;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A paged list of games with pull to refresh, shared by FavoriteGameActivity and
 * PlayedGameActivity: the list asks for page 0 when it has no rows and for the next page when a
 * full page came in; a tap on a row opens the game. Each screen makes its adapter, its refresh and
 * retry listeners and its page request (whose callback hands the result to handleResult or
 * handleError), and names the position the detail screen is opened from.
 */
public abstract class PagedGameListActivity extends BaseActivity implements LoadMoreAdapter.OnLoadMoreListener,
        CommentActionListener {

    @Bind(R.id.swipe_down)
    SwipeRefreshLayout mSwipeDown;
    @Bind(R.id.listview)
    ListView mListview;

    private CommonGameAdapter gameAdapter;
    /**
     * Only a page of exactly this size counts as full. For example, 20 rows asks for another page,
     * while 19, 0 or 25 marks loading complete. requestGames has to ask for this same size.
     */
    int pageSize = 20;
    /**
     * Holds only the latest request so onDestroy can cancel it.
     */
    Call<Ret<RetData<Game>>> call = null;

    /**
     * The screen's adapter, with no rows yet.
     */
    abstract CommonGameAdapter createGameAdapter();

    /**
     * The swipe-down listener, attached once in setupScreen.
     */
    abstract SwipeRefreshLayout.OnRefreshListener createRefreshListener();

    /**
     * The error view's listener; it calls reload().
     */
    abstract View.OnClickListener createRetryListener();

    /**
     * Asks for one page; the callback hands the answer to handleResult or handleError.
     */
    abstract void requestGames(int page);

    /**
     * The "fromPosition" extra of the game detail screen opened from a row.
     */
    abstract int fromPosition();

    @Override
    protected View getStatusTargetView() {
        return mSwipeDown;
    }

    @Override
    protected void setupScreen() {
        // Called before the adapter is set, because setting it starts the page 0 request.
        showLoading();
        gameAdapter = createGameAdapter();
        // Row taps come back through onEvent.
        gameAdapter.setListener(this);
        // With no rows yet this asks for page 0 through onLoadMore.
        gameAdapter.setLoadMoreListener(this);
        mListview.setAdapter(gameAdapter);
        mSwipeDown.setColorSchemeResources(R.color.blue_nor);
        mSwipeDown.setOnRefreshListener(createRefreshListener());
    }

    @Override
    public void onLoadMore(LoadMoreAdapter adapter, int page) {
        requestGames(page);
    }

    /**
     * A null result, a non-zero errNo or missing data count as a failed page. Page 0 replaces the
     * list and later pages append; a full page asks for the next one.
     */
    final void handleResult(Ret<RetData<Game>> ret, int page) {
        if (ret == null || ret.getErrNo() != 0 || ret.getRetData() == null) {
            handleError(page);
            return;
        }
        List<Game> games = ret.getRetData().getList();
        // A missing list counts as an empty page. On page 0 that clears the rows, and since 0 is
        // not pageSize, loading ends.
        if (games == null) {
            games = new ArrayList<>();
        }
        if (page == 0) {
            gameAdapter.setData(games);
        } else {
            gameAdapter.addItems(games);
        }
        // A page with 20 rows asks for the next page; a page with 19 rows or none marks loading
        // complete.
        if (games.size() == pageSize) {
            gameAdapter.loadNextPage();
        } else {
            gameAdapter.setLoadComplete();
        }
    }

    /**
     * A failed first page shows the error view when nothing is listed, otherwise a toast; a failed
     * later page ends the footer's loading state.
     */
    final void handleError(int page) {
        if (page == 0) {
            if (gameAdapter.getCount() == 0) {
                showErrorView(createRetryListener());
            } else {
                Toasty.error(getApplicationContext(), getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
            }
        } else {
            // The rows already listed stay, and the footer offers a tap to retry this page instead
            // of the error view.
            gameAdapter.showTapToLoadNext();
            Toasty.error(getApplicationContext(), getString(R.string.net_error), Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * The error view's retry.
     */
    final void reload() {
        showLoading();
        // Asks for page 0 again, so a successful answer replaces whatever the list held.
        requestGames(0);
    }

    @OnClick({R.id.rlayout_back, R.id.txt_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.txt_title:
                // A second tap in quick succession scrolls the list back to the top.
                if (ClickGuard.isFastClick(view.getId())) {
                    mListview.smoothScrollToPosition(0);
                }
                break;
        }
    }

    @Override
    public void onEvent(int eventCode, Object value) {
        // Events whose value is not a Game are ignored, as are all codes other than 1.
        if (!(value instanceof Game)) return;
        Game game = (Game) value;
        // Code 1 is a tap on the row: open the game.
        if (eventCode == 1) {
            Intent intent = new Intent(this, GameDetailActivity.class);
            intent.putExtra("gameId", game.getGameId());
            intent.putExtra("packageName", game.getPackageName());
            intent.putExtra("fromPosition", fromPosition());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            // Cancels the request still in flight, if any. Retrofit then reports it to its
            // callback as a failure. A call that has already finished is unaffected.
            call.cancel();
        }
        super.onDestroy();
    }
}
