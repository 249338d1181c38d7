/*
 * Fetches a game-list response over the network, keeps the last parsed one in memory, and reads
 * and writes a few small values in SharedPreferences. Each public fetch method builds its URL from
 * the network host plus two AppPrefs values and sends a request with method code 1. It then routes
 * the JSON reply to a private handler, which parses it with fastjson, replaces cachedResponse and
 * reports success, or reports failure if parsing yields null. getGamesCachedFirst serves the
 * cached response and then fetches again. The preference getters and setters reopen the preference
 * file by name on every call and share no in-memory state with the fetch path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.NetCallback;
import com.obraren.sceneadsdk.base.net.NetCallbackHelper;
import com.obraren.sceneadsdk.base.net.NetRequester;
import com.obraren.sceneadsdk.base.net.NetUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoQuGameManager {
    private static volatile BaoQuGameManager instance;
    /**
     * Read once when the singleton is built, so every later request and preference access in this
     * class uses this same value.
     */
    private Context context = SceneAdSdk.getApplication();
    /**
     * Volatile because request callbacks write it and getters may read it on other threads. Each
     * successful parse replaces it, and nothing here resets it to null.
     */
    private volatile BaoQuGameResponse cachedResponse;
    /**
     * Only stored by setProgress and returned by getProgress; no other method here reads it.
     */
    private volatile float progress;

    private BaoQuGameManager() {
    }

    public static BaoQuGameManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from each building an
        // instance. This only works because instance is volatile.
        if (instance == null) {
            synchronized (BaoQuGameManager.class) {
                if (instance == null) {
                    instance = new BaoQuGameManager();
                }
            }
        }
        return instance;
    }

    /**
     * Handles replies for postUserAction. A null parse result is reported as a failure with an
     * empty message and leaves the cache as it was. A non-null result first becomes the cached
     * response and is then passed to the callback.
     */
    private void onFetchResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            NetCallbackHelper.notifyFailure(callback, "");
        } else {
            cachedResponse = gameResponse;
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
    }

    /**
     * Same parse, cache and notify steps as onFetchResponse; fetchGameListE routes its replies
     * here.
     */
    private void onRefreshResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            NetCallbackHelper.notifyFailure(callback, "");
        } else {
            cachedResponse = gameResponse;
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
    }

    /**
     * Same parse, cache and notify steps as onFetchResponse; fetchGameListA routes its replies
     * here.
     */
    private void onLoadResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            NetCallbackHelper.notifyFailure(callback, "");
        } else {
            cachedResponse = gameResponse;
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
    }

    /**
     * Same parse, cache and notify steps as onFetchResponse; fetchGameListB and therefore
     * getGamesCachedFirst route replies here.
     */
    private void onQueryResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            NetCallbackHelper.notifyFailure(callback, "");
        } else {
            cachedResponse = gameResponse;
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
    }

    /**
     * Same parse, cache and notify steps as onFetchResponse; fetchGameListC routes its replies
     * here.
     */
    private void onPollResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            NetCallbackHelper.notifyFailure(callback, "");
        } else {
            cachedResponse = gameResponse;
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
    }

    /**
     * Same parse, cache and notify steps as onFetchResponse; fetchGameListD routes its replies
     * here.
     */
    private void onSyncResponse(NetCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse gameResponse = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (gameResponse == null) {
            NetCallbackHelper.notifyFailure(callback, "");
        } else {
            cachedResponse = gameResponse;
            NetCallbackHelper.notifySuccess(callback, gameResponse);
        }
    }

    /**
     * Sends the request asynchronously and returns at once. On a network failure the callback gets
     * the error's message, and the cache is left unchanged.
     */
    public void fetchGameListA(NetCallback<BaoQuGameResponse> callback) {
        String url = NetUrls.getHost() + AppPrefs.getStringValue("") + AppPrefs.getStringValue("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response -> onLoadResponse(callback, response))
                .fail(error -> NetCallbackHelper.notifyFailure(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Same request shape as fetchGameListA, with replies going to onQueryResponse.
     */
    public void fetchGameListB(NetCallback<BaoQuGameResponse> callback) {
        String url = NetUrls.getHost() + AppPrefs.getStringValue("") + AppPrefs.getStringValue("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response -> onQueryResponse(callback, response))
                .fail(error -> NetCallbackHelper.notifyFailure(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Same request shape as fetchGameListA, with replies going to onPollResponse.
     */
    public void fetchGameListC(NetCallback<BaoQuGameResponse> callback) {
        String url = NetUrls.getHost() + AppPrefs.getStringValue("") + AppPrefs.getStringValue("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response -> onPollResponse(callback, response))
                .fail(error -> NetCallbackHelper.notifyFailure(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Same request shape as fetchGameListA, with replies going to onSyncResponse.
     */
    public void fetchGameListD(NetCallback<BaoQuGameResponse> callback) {
        String url = NetUrls.getHost() + AppPrefs.getStringValue("") + AppPrefs.getStringValue("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response -> onSyncResponse(callback, response))
                .fail(error -> NetCallbackHelper.notifyFailure(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Same request shape as fetchGameListA, with replies going to onRefreshResponse.
     */
    public void fetchGameListE(NetCallback<BaoQuGameResponse> callback) {
        String url = NetUrls.getHost() + AppPrefs.getStringValue("") + AppPrefs.getStringValue("");
        NetRequester.requestBuilder(context)
                .url(url)
                .method(1)
                .success(response -> onRefreshResponse(callback, response))
                .fail(error -> NetCallbackHelper.notifyFailure(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * When a cached response exists, the callback can hear success twice: once at once with the
     * old data, and again when fetchGameListB returns. With no cache, or a null callback, only the
     * fetch runs.
     */
    public void getGamesCachedFirst(NetCallback<BaoQuGameResponse> callback) {
        if (cachedResponse != null && callback != null) {
            NetCallbackHelper.notifySuccess(callback, cachedResponse);
        }
        fetchGameListB(callback);
    }

    /**
     * Sends key1 and key2 as a JSON body under two field names read from AppPrefs. The reply goes
     * through onFetchResponse, so a successful reply also replaces the cached response.
     */
    public void postUserAction(String key1, String key2, NetCallback<BaoQuGameResponse> callback) {
        String url = NetUrls.getHost() + AppPrefs.getStringValue("") + AppPrefs.getStringValue("");
        JSONObject payload = new JSONObject();
        // Any JSONException is swallowed, so the request is still sent with whatever fields were
        // put before the error.
        try {
            payload.put(AppPrefs.getStringValue(""), key1);
            payload.put(AppPrefs.getStringValue(""), key2);
        } catch (JSONException ignored) {
        }
        NetRequester.requestBuilder(context)
                .requestData(payload)
                .url(url)
                .method(1)
                .success(response -> onFetchResponse(callback, response))
                .fail(error -> NetCallbackHelper.notifyFailure(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Stores wall-clock milliseconds; apply() writes asynchronously, so the method returns before
     * the value reaches disk.
     */
    public void saveLastRequestTime() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.getStringValue(""), Context.MODE_PRIVATE);
        prefs.edit().putLong(AppPrefs.getStringValue(""), System.currentTimeMillis()).apply();
    }

    /**
     * Only ever writes true; nothing in this class sets the flag back to false.
     */
    public void markDialogShown() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.getStringValue(""), Context.MODE_PRIVATE);
        prefs.edit().putBoolean(AppPrefs.getStringValue(""), true).apply();
    }

    public void setProgress(float value) {
        this.progress = value;
    }

    public void saveCachedString(String value) {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.getStringValue(""), Context.MODE_PRIVATE);
        prefs.edit().putString(AppPrefs.getStringValue(""), value).apply();
    }

    public long getLastRequestTime() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.getStringValue(""), Context.MODE_PRIVATE);
        // Returns 0 when no time was ever saved, so callers comparing against now see the largest
        // possible gap.
        return prefs.getLong(AppPrefs.getStringValue(""), 0L);
    }

    public boolean isDialogShown() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.getStringValue(""), Context.MODE_PRIVATE);
        // Defaults to false until markDialogShown has run.
        return prefs.getBoolean(AppPrefs.getStringValue(""), false);
    }

    public String getCachedString() {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.getStringValue(""), Context.MODE_PRIVATE);
        // Defaults to null when saveCachedString was never called.
        return prefs.getString(AppPrefs.getStringValue(""), null);
    }

    public BaoQuGameResponse getCachedResponse() {
        // Null until the first successful parse from any of the fetch methods.
        return cachedResponse;
    }

    public float getProgress() {
        return progress;
    }
}
