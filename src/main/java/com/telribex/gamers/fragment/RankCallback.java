package com.telribex.gamers.fragment;

import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.PreferenceHelper;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a fresh rank list to the local cache. The rows reach the screen later, read back from that
 * cache.
 */
class RankCallback implements Callback<Ret<RetData<JsonObject>>> {
    final RankCommonFragment fragment;

    RankCallback(RankCommonFragment rankCommonFragment) {
        this.fragment = rankCommonFragment;
    }

    @Override
    public void onResponse(Call<Ret<RetData<JsonObject>>> call, Response<Ret<RetData<JsonObject>>> response) {
        // Responses after the fragment is detached, and error responses, are dropped without
        // touching the cache.
        if (!fragment.isAdded() || response == null || response.body() == null || response.body().getErrNo() != 0 || response.body().getRetData() == null)
            return;
        List<JsonObject> items = response.body().getRetData().getList();

        if (fragment.getContext() != null && items != null && items.size() > 0) {
            // The load time is stored per region and category under "RANK_CACHE_" + regionCode + "_" +
            // category. Only a non-empty result updates it.
            fragment.lastLoadTime = System.currentTimeMillis();
            PreferenceHelper.put(fragment.getContext(), "RANK_CACHE_" + fragment.regionCode + "_" + fragment.category, fragment.lastLoadTime);
        }

        // Runs even for a null or empty list, so the old cache for this tab is still cleared.
        new RankCacheWriter(this, items).start();
    }

    @Override
    public void onFailure(Call<Ret<RetData<JsonObject>>> call, Throwable t) {
        // Offline, page 0 comes from the cache: the rows saved before, or the empty view.
        if (fragment.isAdded()) new RankCacheLoader(fragment, 0).start();
    }
}
