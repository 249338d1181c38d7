/*
 * Shows a copy of the system's current static wallpaper as a live wallpaper. When the service is
 * created it reports a behavior event, reads the current wallpaper drawable, keeps its bitmap in
 * memory and writes it to a cache file on a background thread. When an engine's surface is
 * created, the engine locks a canvas, loads a bitmap on a background thread, draws it and posts
 * the canvas back on the main thread. The bitmap comes from the preview resource, then the cache
 * file, then the in-memory copy. The static running flag and WallpaperState.enabled follow each
 * engine's surface creation and destruction.
 */
package com.obraren.business.module.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.app.AppPrefs;
import com.obraren.business.service.newuser.NewUserProcess;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.ImageUtils;
import com.obraren.tool.utils.HandlerUtils;
import com.obraren.tool.utils.LogHelper;
import com.obraren.toolutil.WallpaperState;

import java.io.File;

import unnamed.WallpaperReporter;

/**
 * 恢复壁纸服务
 */
public class ResetWallpaperService extends WallpaperService {

    /**
     * Static and volatile so isRunning can be read from any thread. Any engine's surface creation
     * sets it and any surface destruction clears it, so with several engines the most recent event
     * decides the value.
     */
    private static volatile boolean running;
    private String cachePath;
    private Bitmap cachedBitmap;
    private boolean translucent;
    /**
     * Set in onDestroy and read by postCanvas on the main thread after a background draw, so a
     * canvas is not posted once the service is gone.
     */
    private volatile boolean destroyed = false;

    public static boolean isRunning() {
        return running;
    }

    /**
     * PNG keeps the alpha channel when the wallpaper was found translucent; otherwise JPEG is
     * used. This runs on a background thread started by loadCurrentWallpaper.
     */
    private void saveBitmap() {
        Bitmap.CompressFormat format = translucent ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ImageUtils.saveBitmap(cachedBitmap, getCachePath(), format);
    }

    private void reportBehavior() {
        //上报壁纸行为
        Log.e(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        SceneAdSdk.triggerBehavior(1021, AppPrefs.getStringValue(""));
    }

    /**
     * Built lazily and memoized. The first call uses the external cache dir, or the internal one
     * when getExternalCacheDir returns null. It creates a subdirectory and appends a file name
     * chosen by translucent. A later change of translucent does not change the cached path.
     */
    public String getCachePath() {
        if (cachePath == null) {
            File dir = getExternalCacheDir();
            if (dir == null) {
                dir = getCacheDir();
            }
            File cacheDir = new File(dir, AppPrefs.getStringValue(""));
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            cachePath = cacheDir.getAbsolutePath() + AppPrefs.getStringValue("") + AppPrefs.getStringValue(translucent ? "" : "");
        }
        return cachePath;
    }

    public void loadCurrentWallpaper() {
        // Only a BitmapDrawable is captured. A null drawable or any other drawable type leaves
        // cachedBitmap unchanged and writes no file.
        WallpaperManager wm = WallpaperManager.getInstance(Utils.getApp());
        Drawable wallpaperDrawable = wm.getDrawable();
        if (wallpaperDrawable instanceof BitmapDrawable) {
            cachedBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            // Any alpha below 255 marks the image translucent, which selects PNG and its file name
            // in getCachePath if the path is not yet built.
            translucent = wallpaperDrawable.getAlpha() != 255;
            // The in-memory bitmap can be used at once; the file exists only after this background
            // write finishes.
            HandlerUtils.runInBackground(() -> saveBitmap());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reportBehavior();
        // Captures the wallpaper before any engine draws, so cachedBitmap is normally ready as the
        // last fallback in loadBitmap.
        loadCurrentWallpaper();
    }

    @Override
    public Engine onCreateEngine() {
        // Reports only when the system's active live wallpaper is this service from this package;
        // an engine created while another wallpaper is active reports nothing.
        boolean isResetWallpaperActive = WallpaperHelper.isResetWallpaperActive(this);
        if (isResetWallpaperActive){
            WallpaperReporter.reportWallpaperSet(true);
        }
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Draws a single frame per surface creation; visibility and size changes trigger no redraw.
     */
    private class WallpaperEngine extends Engine {
        private boolean created;
        /**
         * True from the moment a background draw is scheduled until postCanvas runs on the main
         * thread, so only one draw is in flight per engine.
         */
        private boolean drawing;
        private int surfaceWidth;
        private int surfaceHeight;

        private void drawFrame() {
            try {
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = holder.lockCanvas();
                if (canvas == null)
                    return;
                // The size comes from the first locked canvas and is kept afterwards;
                // onSurfaceChanged does not update it, so loadBitmap keeps requesting the first
                // size.
                if (surfaceWidth == 0) {
                    surfaceWidth = canvas.getWidth();
                }
                if (surfaceHeight == 0) {
                    surfaceHeight = canvas.getHeight();
                }
                if (!drawing) {
                    drawing = true;
                    HandlerUtils.runInBackground(() -> drawBitmapToCanvas(canvas));
                }

            } catch (Exception e) {
                LogHelper.logError(AppPrefs.getStringValue("") + e);
            }
        }

        /**
         * Blocks on Glide futures, so it must run off the main thread, as drawBitmapToCanvas does.
         * Sources are tried in order: preview resource, cache file, then cachedBitmap.
         */
        private Bitmap loadBitmap(int w, int h) {
            Bitmap bitmap = null;
            // Glide center-crops to w by h. DATA caches the source data on disk.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.IMMEDIATE).optionalCenterCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // Only a preview shows the resource from the new-user service instead of the saved
            // copy.
            if (isPreview()) {
                FutureTarget<Bitmap> target = Glide.with(getApplicationContext()).asBitmap()
                        .load(NewUserProcess.getNewUserService().getWallResourceId())
                        .apply(options)
                        .submit(w, h);
                try {
                    bitmap = target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                FutureTarget<Bitmap> target = Glide
                        .with(getApplicationContext()).asBitmap()
                        .load(new File(getCachePath()))
                        .apply(options)
                        .submit(w, h);
                try {
                    bitmap = target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                bitmap = cachedBitmap;
            }
            // No source gave a bitmap: this draw returns null and paints black, while
            // loadCurrentWallpaper refreshes cachedBitmap for later draws.
            if (bitmap == null) {
                loadCurrentWallpaper();
            }
            return bitmap;
        }

        /**
         * Draws at 0,0 without scaling. Glide results are already cropped to the surface size, but
         * the cachedBitmap fallback is drawn at its own size. A null or recycled bitmap gives
         * opaque black.
         */
        private void drawBitmapToCanvas(Canvas canvas) {
            Bitmap bitmap = loadBitmap(surfaceWidth, surfaceHeight);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, new Paint());
            } else {
                canvas.drawColor(0xff000000);
            }
            // The canvas is unlocked and posted on the main thread, not on the background thread
            // that drew it.
            HandlerUtils.runOnMainThread(() -> postCanvas(canvas));
        }

        private void postCanvas(Canvas canvas) {
            // After destruction the canvas is left unposted and drawing stays true, so this engine
            // starts no further draws.
            if (!destroyed) {
                try {
                    getSurfaceHolder().unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    LogHelper.logError(AppPrefs.getStringValue("") + e);
                }
                drawing = false;
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            created = true;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The only drawFrame call site; the running state is set right after the draw is
            // scheduled, not after it is posted.
            drawFrame();
            //壁纸状态设为启用
            WallpaperState.enabled = true;
            ResetWallpaperService.running = true;

            LogHelper.logMessage(AppPrefs.getStringValue(""));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            //壁纸状态设为禁用
            WallpaperState.enabled = false;
            ResetWallpaperService.running = false;
            LogHelper.logMessage(AppPrefs.getStringValue(""));
        }
    }
}
