/*
 * Builds a native tab page through ARouter from the path of a tab URL.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.AppPrefs;

/**
 * 按 Tab 地址的路径经 ARouter 生成原生 Tab 页面，不是 Fragment 时返回 null
 */
public class TabFragmentFactory {

    public static Fragment create(String url, String title) {
        String path = Uri.parse(url).getPath();
        if (path == null || path.isEmpty()) {
            return null;
        }
        Object page = ARouter.getInstance().build(path)
                .withString(AppPrefs.getStringValue(""), title)
                .navigation();
        return page instanceof Fragment ? (Fragment) page : null;
    }
}
