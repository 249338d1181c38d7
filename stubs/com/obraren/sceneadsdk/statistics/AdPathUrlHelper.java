// Stand-in for the maker's ad SDK: appends the ad path (main and sub path) to a page URL as query parameters.
package com.obraren.sceneadsdk.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class AdPathUrlHelper {

    public static String addAdPathToUrl(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("mainPath", path.getMainPath())
                .appendQueryParameter("subPath", path.getSubPath())
                .build().toString();
    }
}
