// Test-host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type, which the SDK 35 android-all
// lacks; without it WallpaperManager can't load under Robolectric. Nothing uses it on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
