/*
 * Sets up the global Universal Image Loader and shares one display-options object. initImageLoader
 * builds a configuration with an unlimited disk cache under PathConstants.IMAGE_CACHE_PATH, whose
 * file names are an MD5 of the URI plus, when present, the URI's last path segment. Its downloader
 * turns a network IOException into a null stream. The configuration goes into
 * ImageLoader.getInstance(), so this must run before that singleton is used to display anything.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.common.constants.PathConstants;
import com.obraren.sceneadsdk.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 圖片加載配置
 */
public class ImageLoaderConfig {
    /**
     * Built once when the class loads; every caller of getDisplayOptions gets this same instance,
     * with both memory and disk caching on.
     */
    private static final DisplayImageOptions DISPLAY_OPTIONS =
            new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

    public static DisplayImageOptions getDisplayOptions() {
        return DISPLAY_OPTIONS;
    }

    /**
     * Both permission checks must return PERMISSION_GRANTED; if either one fails the result is
     * false. The permission names are read from AppPrefs.
     */
    private static boolean hasStoragePermissions() {
        boolean permissionGranted = true;
        final Context context = BaseApplicationProxy.getContext();
        if (ContextCompat.checkSelfPermission(context, AppPrefs.getStringValue("")) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, AppPrefs.getStringValue("")) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
        }

        return permissionGranted;
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(PathConstants.IMAGE_CACHE_PATH), null, new Md5FileNameGenerator() {

                    @Override
                    public String generate(String imageUri) {
                        // Every null or empty URI maps to the same fixed name from AppPrefs, so
                        // all of them share one cache file.
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            return AppPrefs.getStringValue("");
                        }

                        Uri parse = Uri.parse(imageUri);
                        // getLastPathSegment is null for a URI with no path, such as a bare host,
                        // and that case falls through to the plain MD5 name.
                        String last = parse.getLastPathSegment();
                        if (last != null) {
                            String ex = FileUtils.getFileSuffix(last);
                            // The segment is appended only when getFileSuffix returns a non-null
                            // value that differs from the whole segment. For ".../a/pic.png" under
                            // that condition, the name is the MD5 of the URI, then an AppPrefs
                            // separator, then "pic.png".
                            if (ex != null && !ex.equals(last)) {
                                return super.generate(imageUri) + AppPrefs.getStringValue("") + last;
                            }
                        }

                        return super.generate(imageUri) + AppPrefs.getStringValue("");
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        try {
                            InputStream imageStream = super.getStreamFromNetwork(imageUri, extra);
                            return imageStream;
                        } catch (IOException e) {
                            // 加載失敗時返回 null
                            return null;
                        }
                    }
                })
                .build();

        // This initializes the process-wide singleton, so later calls to ImageLoader.getInstance()
        // use this disk cache and downloader.
        ImageLoader.getInstance().init(config);

        // The cache directory is ensured only after init has already received the configuration.
        FileUtils.ensureDirectory(PathConstants.IMAGE_CACHE_PATH);
    }
}
