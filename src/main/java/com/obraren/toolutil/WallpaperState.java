package com.obraren.toolutil;

/**
 * 复位壁纸是否正在显示（由 ResetWallpaperService 设置）
 */
public class WallpaperState {

    public static volatile boolean enabled;
}
