// Stand-in for the maker's content SDK entry point (news feed over Baidu content): answers a load with items made from the request, fetches nothing.
package com.obraren.content;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obraren.content.info.InfoListener;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoParams;

import java.util.Collections;

public final class ContentSdk {

    private static final ContentSdk API = new ContentSdk();

    public static ContentSdk api() {
        return API;
    }

    /**
     * Answers on the main thread, as a network answer would arrive: the requested channel as the
     * only channel, or an error when the request can't be served.
     */
    public void load(Activity activity, InfoParams params) {
        final InfoListener listener = params.getListener();
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                listener.onLoadedError("activity is gone");
            } else if (TextUtils.isEmpty(params.getChannelId())) {
                listener.onLoadedError("no channel requested");
            } else {
                listener.onLoaded(new InfoLoader(params), Collections.singletonList(params.getChannelId()));
            }
        });
    }
}
