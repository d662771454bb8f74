/*
 * Handles the reply to the version check that UpdateManager.checkUpdate enqueues. onResponse
 * validates the envelope and compares the offered versionCode with the installed one. If the offer
 * is newer and the screen is still open, it shows a dialog whose confirm button hands the download
 * URL to UpdateConfirmListener. With manual set, an up-to-date result or a failed request also
 * produces a toast; otherwise both stay silent.
 */
package com.telribex.gamers.update;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telribex.gamers.R;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.GamerLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the checkNewVersion reply, a Ret envelope:
 * {"errNo":0,"retData":{"versionCode":int,"versionName":String,"downloadUrl":String,"updateInfo":String}}.
 * The update is offered only when versionCode is greater than the running version code.
 */
final class UpdateCheckCallback implements Callback<JsonObject> {
    final Context context;
    final boolean manual;
    /**
     * Used only in the log line written when the reply carries no version info.
     */
    final int code;

    UpdateCheckCallback(Context context, boolean manual, int code) {
        this.context = context;
        this.manual = manual;
        this.code = code;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        // Any missing or malformed part counts as no version info: a null body (Retrofit gives
        // null for a non-2xx status), errNo absent or non-zero, or retData absent or not an
        // object. This case is logged only, with no toast even on a manual check.
        if (body == null || !body.has("errNo") || body.get("errNo").getAsInt() != 0
                || !body.has("retData") || !body.get("retData").isJsonObject()) {
            GamerLog.error("UpdateManager", "no version info, request " + code);
            return;
        }
        JsonObject version = body.getAsJsonObject("retData");
        // A missing versionCode reads as 0, so the check ends as up to date. E.g. server 42
        // against installed 41 offers the update, while 41 against 41 does not.
        int versionCode = version.has("versionCode") ? version.get("versionCode").getAsInt() : 0;
        if (versionCode <= AppInfoUtils.getVersionCode(context)) {
            if (manual) {
                Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The reply may come after the screen has closed; then there is nothing to show it on.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Absent or null keys become "", so the title and message still build, and an empty URL is
        // passed on unchanged.
        String downloadUrl = getString(version, "downloadUrl");
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.new_version_title, getString(version, "versionName")))
                .setMessage(getString(version, "updateInfo"))
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.update_now), new UpdateConfirmListener(context, downloadUrl))
                .show();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // t is the network or conversion error; the log gets its type and message.
        GamerLog.error("UpdateManager", "version check failed: " + t);
        if (manual) {
            Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns "" for an absent key or a JSON null, and otherwise the element's string form.
     */
    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
