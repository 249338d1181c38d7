/*
 * Looks up the current guide app and returns its banner URL.
 */
package unnamed;

import android.content.Context;

/**
 * 引导安装页的图片：当前导流应用的横幅（已由 InsideGuideHelper.preloadImage 预加载）
 */
public class GuideImageProvider {

    public static String getGuideImage(Context context) {
        GuideAppInfo info = InsideGuideManager.getInstance(context).check();
        // Returns null when check finds no app.
        return info == null ? null : info.getBannerUrl();
    }
}
