/*
 * Keeps MediaPlayers prepared ahead of time for background-music URLs and leaves file downloading
 * and caching to DownloadRecovery. prepare stores a player that is still preparing asynchronously
 * under its URL. A caller can remove it with takePlayer and then owns it; otherwise a delayed task
 * releases it once PRELOAD_TIMEOUT_MS has passed. preload, getPath, isCached, clearCache and
 * cancelAll work only on the downloaded files, never on the player map.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 背景音乐预加载缓存播放器
 */

public class AudioPlayerCache {
    public static final String TAG = AppPrefs.getStringValue("");
    /**
     * 1000 * 60 * 5 = 300,000 ms, so a player nobody takes is released five minutes after prepare.
     */
    public static final int PRELOAD_TIMEOUT_MS = 1000 * 60 * 5;

    private File cacheDir;
    private Map<String, MediaPlayer> players;
    private static AudioPlayerCache instance;
    private AudioPlayerCache(Context context) {
        String path = context.getCacheDir().getAbsolutePath();
        cacheDir = new File(path, AppPrefs.getStringValue(""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        players = new HashMap<>();
    }

    /**
     * Lazily created singleton: the context of the first call builds it, and later contexts are
     * ignored.
     */
    public static AudioPlayerCache getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerCache(context);
        }
        return instance;
    }

    public void prepare(Context context, final String url) {
        MediaPlayer player = new ListenerMediaPlayer();
        // Audio attributes exist from API 21; older versions fall back to the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            player.setAudioAttributes(builder.build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        boolean prepare = true;
        try {
            Uri uri = Uri.parse(url);
            Log.i(null, AppPrefs.getStringValue("") + uri);
            player.setDataSource(context, uri);
        } catch (IOException e) {
            // When the data source cannot be set, the player is neither prepared nor cached, so
            // hasPlayer stays false for this URL.
            prepare = false;
            e.printStackTrace();
        }

        if (prepare) {
            player.prepareAsync();
            // Storing under the URL replaces any earlier player for it, and the delayed task later
            // releases whatever player is stored under the URL at that moment.
            players.put(url, player);
            // 超时后移除未被取走的播放器
            ThreadUtils3.runDelayed(
                    new RemovePlayerTask(url),
                    PRELOAD_TIMEOUT_MS
            );
        }
    }

    /**
     * 预加载背景音乐
     */
    public void preload(String url) {
        LogUtils.logi(null, AppPrefs.getStringValue("") + url);
        DownloadRecovery.startDownload(url,
                DownloadRecovery.buildFileName(url),
                result -> {
                });
    }

    public String getPath(String url) {
        return DownloadRecovery.getFilePathForUrl(url);
    }

    /**
     * 释放背景音乐资源
     */
    public void release(String url) {
        MediaPlayer player = players.remove(url);
        if (player != null) {
            player.release();
        }
    }

    /**
     * 是否拥有相应的播放器
     * @param url 播放器所依赖的资源路径
     */
    public boolean hasPlayer(String url) {
        return players.containsKey(url);
    }

    /**
     * 取出指定背景音乐的播放器，缓存中不存在时返回null
     */
    public MediaPlayer takePlayer(String url) {
        // Removing the entry hands ownership to the caller, so the timeout task no longer finds
        // and releases this player.
        if (players.containsKey(url)) {
            return players.remove(url);
        } else {
            return null;
        }
    }

    public void clearCache() {
        LogUtils.logw(null, AppPrefs.getStringValue(""));
        DownloadRecovery.clearAll();
    }

    /**
     * 检查对应的背景音乐资源是否被缓存
     */
    public boolean isCached(String url) {
        String path = DownloadRecovery.getFilePathForUrl(url);
        File file = new File(path);
        // Both checks are needed: a file that exists but cannot be read counts as not cached.
        return file.exists() && file.canRead();
    }

    public void cancelAll() {
        LogUtils.logw(null, AppPrefs.getStringValue(""));
        DownloadRecovery.pauseAll();
    }

    private final class RemovePlayerTask implements Runnable {
        private final String key;

        public RemovePlayerTask(String key) {
            this.key = key;
            LogUtils.logi(null, AppPrefs.getStringValue(""));
        }

        @Override
        public void run() {
            LogUtils.logi(null, AppPrefs.getStringValue(""));
            release(key);
        }
    }
}
