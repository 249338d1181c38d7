/*
 * Helpers around ResetWallpaperService. A static check tells whether it is the system's active
 * live wallpaper. An instance method builds an Intent that names the service as its component
 * extra. The singleton is created lazily without locking.
 */
package com.obraren.business.module.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.obraren.app.AppPrefs;

import unnamed.AppHelper;

public class WallpaperHelper {
    private static WallpaperHelper instance;

    public static WallpaperHelper getInstance() {
        if (instance == null) {
            instance = new WallpaperHelper();
        }
        return instance;
    }

    public static boolean isResetWallpaperActive(Context context) {

        boolean active = false;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            // A static wallpaper gives null WallpaperInfo and so false. Both the service class
            // name and the package must match, ignoring case.
            if ((wallpaperInfo != null) && context != null && ResetWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName()) && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                active = true;
            }
        }
        return active;
    }


    /**
     * 跳转到修改壁纸的界面
     */
    public Intent createWallpaperIntent() {

        Intent intent;
        String action;

        action = AppPrefs.getStringValue("");

        intent = new Intent(action);

        // The extra carries a ComponentName for ResetWallpaperService built from the application
        // context.
        intent.putExtra(AppPrefs.getStringValue(""), new ComponentName(AppHelper.getApplication(), ResetWallpaperService.class));
        return intent;
    }
}
