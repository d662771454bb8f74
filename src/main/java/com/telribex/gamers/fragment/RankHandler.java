/*
 * Main-thread receiver for RankCacheLoader's message 10001. It stores the loaded games on the
 * fragment and fills the adapter. The fragment's offset, set by the loader before sending, decides
 * between replacing and appending.
 */
package com.telribex.gamers.fragment;

import android.os.Handler;
import android.os.Message;

import com.telribex.gamers.R;

import java.util.List;

class RankHandler extends Handler {
    final RankCommonFragment fragment;

    RankHandler(RankCommonFragment rankCommonFragment) {
        this.fragment = rankCommonFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 10001:
                if (message.obj != null) {
                    fragment.games = (List) message.obj;
                    fragment.showContent();
                    if (fragment.games != null && fragment.games.size() > 0) {
                        if (fragment.offset == 0) {
                            fragment.adapter.setData(fragment.games);
                        } else {
                            fragment.adapter.addItems(fragment.games);
                        }
                        // A page exactly pageSize long asks for the next page. A shorter one, e.g.
                        // 7 of 20, ends paging.
                        if (fragment.games.size() == fragment.pageSize) {
                            fragment.adapter.loadNextPage();
                        } else {
                            fragment.adapter.setLoadComplete();
                        }
                    } else {
                        // An empty first page shows the empty view. An empty later page only ends
                        // paging.
                        if (fragment.offset == 0) fragment.showEmpty(fragment.getString(R.string.no_data));
                        else fragment.adapter.setLoadComplete();
                    }
                }
        }
    }
}
