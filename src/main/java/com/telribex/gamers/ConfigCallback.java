/*
 * Handles the server response carrying remote configuration as a string map, copying each
 * non-empty entry into AppConfig's static fields or GamesApplication.menuIds. Keys are applied one
 * at a time, so an exception midway leaves earlier values in place. A missing body, a thrown
 * exception or a network failure increments the application's retryCount and calls registerDevice.
 */
package com.telribex.gamers;

import android.text.TextUtils;

import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.model.Ret;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfigCallback implements Callback<Ret<Map<String, String>>> {

	final GamesApplication application;

	ConfigCallback(GamesApplication application) {
		this.application = application;
	}

	@Override
	public void onResponse(Call<Ret<Map<String, String>>> call, Response<Ret<Map<String, String>>> response) {
		if (response != null && response.body() != null && response.body().getRetData() != null) {
			try {
				Map<String, String> map = response.body().getRetData();
				if (!TextUtils.isEmpty(map.get("passportHost"))) {
					AppConfig.PASSPORT_BASE_URL = map.get("passportHost");
				}

				if (!TextUtils.isEmpty(map.get("official_facebook"))) {
					AppConfig.WEB_BASE_URL = map.get("official_facebook");
				}

				if (!TextUtils.isEmpty(map.get("userIconPrefix"))) {
					AppConfig.USER_ICON_BASE_URL = map.get("userIconPrefix");
				}

				if (!TextUtils.isEmpty(map.get("apkInfoUploadSeconds"))) {
					// The server gives seconds and this stores milliseconds, so "30" becomes
					// 30000; a non-numeric value throws and reaches the catch below.
					AppConfig.START_TIME = Long.parseLong(map.get("apkInfoUploadSeconds")) * 1000;
				}

				if (!TextUtils.isEmpty(map.get("noxgamer_url"))) {
					AppConfig.WEBSITE_BASE_URL = map.get("noxgamer_url");
				}

				if (!TextUtils.isEmpty(map.get("feedback"))) {
					AppConfig.SUPPORT_EMAIL = map.get("feedback");
				}

				// Tab order comes as a string of digits; tabs 1 and 2 are appended when missing
				if (!TextUtils.isEmpty(map.get("detail_tab_order"))) {
					// Cleared first so the server's order replaces the previous list instead of
					// extending it.
					GamesApplication.menuIds.clear();
					String menu = map.get("detail_tab_order");
					for (int i = 0; i < menu.length(); i++) {
						int id = Character.getNumericValue(menu.charAt(i));
						// Each character becomes one id, and repeats and ids above 4 are skipped,
						// so "3314" gives [3, 1, 4].
						if (!GamesApplication.menuIds.contains(id) && id <= 4) {
							GamesApplication.menuIds.add(id);
						}
					}

					// With fewer than four ids, 1 and 2 are appended if absent: "43" gives [4, 3,
					// 1, 2], and [3, 1, 4] becomes [3, 1, 4, 2].
					if (GamesApplication.menuIds.size() < 4) {
						if (!GamesApplication.menuIds.contains(1)) GamesApplication.menuIds.add(1);
						if (!GamesApplication.menuIds.contains(2)) GamesApplication.menuIds.add(2);
					}
				}

				if (!TextUtils.isEmpty(map.get("share_url_game_video"))) {
					String url = map.get("share_url_game_video");
					// Adds a trailing slash so relative paths resolve under the base URL, turning
					// "api/v" into "api/v/".
					if (!url.endsWith("/")) url += "/";
					AppConfig.GAMES_API_BASE_URL_2 = url;
				}

				if (!TextUtils.isEmpty(map.get("share_url_game_news"))) {
					String url = map.get("share_url_game_news");
					if (!url.endsWith("/")) url += "/";
					AppConfig.GAMES_API_BASE_URL_3 = url;
				}
			} catch (Exception e) {
				application.retryCount++;
				application.registerDevice();
			}
		} else {
			application.retryCount++;
			application.registerDevice();
		}
	}

	@Override
	public void onFailure(Call<Ret<Map<String, String>>> call, Throwable t) {
		application.retryCount++;
		application.registerDevice();
	}
}
