/*
 * Opens a URI with an ACTION_VIEW Intent from the top Activity found by ActivityUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 打开网页
 */
public class PageRouter {

    public static void openWebPage(String url, String title) {
        openUri(Uri.parse(url), ActivityUtils.getTopActivity());
    }

    public static void openUri(Uri uri, Activity activity) {
        // With no top Activity, nothing is started and no error is raised.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
