/*
 * Manages plugin files on local storage: bundled plugins are copied from assets, stale local files
 * are pruned, and plugins are downloaded or updated with an MD5 check. copyAssets runs on a
 * background executor and only in the process named after the package. It prunes the external
 * plugin directory against the asset list, then copies every asset not already present.
 * downloadPlugin works in the folder from getPluginDir. It reuses a present file whose MD5
 * matches; otherwise it downloads to a temp-suffixed path, checks the MD5, and renames the file.
 * copyAssets uses the externalDirName folder and downloads use the pluginDirName folder, so the
 * two share a folder only when the directory lookup falls back to internal storage.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PluginAssetManager {
    /**
     * These names are read once, when the class is initialised, and are shared by every method
     * below.
     */
    public static final String pluginSuffix = AppPrefs.getStringValue("");
    private static final String externalDirName = AppPrefs.getStringValue("");
    private static final String pluginDirName = AppPrefs.getStringValue("");
    private static final String tempSuffix = AppPrefs.getStringValue("");

    private PluginAssetManager() {}

    public static void initPlugins(Context context) {
        // Fire-and-forget copy with no completion callback.
        copyAssets(context, null);
    }

    /**
     * When the process name does not match the package, nothing is copied and the callback is
     * never run.
     */
    public static void copyAssets(final Context encrypted, final Runnable callback) {
        AsyncExecutor.executeAsync(new Runnable() {
            public void run() {
                if (isPackageNameMatch(encrypted)) {
                    AssetManager adb = encrypted.getAssets();
                    String[] assetFiles = null;
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    File namePlugin = null;

                    String internalDir;
                    int length;
                    try {
                        assetFiles = adb.list(pluginDirName);
                        // Runs before the null check on purpose: a null or empty asset list makes
                        // cleanStaleFiles delete every local plugin.
                        cleanStaleFiles(encrypted, assetFiles); // delete local files that is not in assets
                        if (assetFiles != null) {
                            internalDir = getExternalPluginDir(encrypted);
                            length = assetFiles.length;

                            for (int i = 0; i < length; ++i) {
                                String assetFile = assetFiles[i];

                                namePlugin = new File(internalDir + File.separator + assetFile);

                                // Any existing file is kept as it is, whatever its content, so
                                // only missing plugins are copied.
                                if (namePlugin.exists()) {
                                    LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + namePlugin.getAbsolutePath() + AppPrefs.getStringValue(""));
                                    continue;
                                }

                                // 创建目标文件
                                namePlugin.createNewFile();
                                LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + namePlugin.getAbsolutePath());

                                //加载原始Plugin到新文件上
                                inputStream = adb.open(pluginDirName + File.separator + assetFile);
                                outputStream = new FileOutputStream(namePlugin);

                                // The asset is streamed in 1024-byte chunks until read returns -1.
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, len);
                                }
                                outputStream.flush();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // 复制中断的插件文件不完整，删除后下次重新复制
                        if (namePlugin != null) {
                            namePlugin.delete();
                        }
                    } finally {
                        closeQuietly(outputStream);
                        closeQuietly(inputStream);
                        // The callback is posted in finally, so it runs after both success and an
                        // IOException.
                        if (callback != null) {
                            CallbackDispatcher.dispatch(callback);
                        }
                    }
                }
            }
        });
    }

    /**
     * Any failure to close is only printed, so it cannot hide the result of the copy.
     */
    private static void closeQuietly(Closeable file) {
        if (file != null) {
            try {
                file.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 删除本地插件目录中在asset里不存在的插件，asset中没有插件时全部删除
    private static void cleanStaleFiles(Context context, String[] pluginInAssetNames) {
        // Works on the same folder copyAssets fills, resolved through getExternalPluginDir.
        String pluginDirPath = getExternalPluginDir(context);
        File pluginDir = new File(pluginDirPath);

        // Returns early when the folder is missing, not a directory, not writable, or empty,
        // because there is nothing to prune.
        boolean pluginDirExists = pluginDir.exists() && pluginDir.isDirectory() && pluginDir.canWrite() && pluginDir.list().length > 0;
        if (!pluginDirExists) {
            return;
        }

        File[] oldFiles = pluginDir.listFiles();


        // Names match exactly. With assets [a.jar, b.jar] and local files [a.jar, c.jar], only
        // c.jar is deleted. A local file whose name equals the reserved name string is always kept
        // in this branch.
        if (pluginInAssetNames != null && pluginInAssetNames.length != 0) {
            List<File> deletedFiles = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (File oldFile : oldFiles) {
                boolean needDelete = true;

                for (String assetName : pluginInAssetNames) {
                    String oldFileName = oldFile.getName();
                    if (AppPrefs.getStringValue("").equals(oldFileName)) {
                        needDelete = false;
                        break;
                    }

                    if (oldFile.getName().equals(assetName)) {
                        //如果asset存在这个插件的话就不会删除
                        needDelete = false;
                        break;
                    }
                }

                if (needDelete) {
                    //原始asset中不存在此插件，移除插件
                    deletedFiles.add(oldFile);
                }
            }

            // Deletes happen only after the scan ends, and each name plus a separator is added to
            // the log line.
            for (File deletedFile : deletedFiles) {
                names.append(deletedFile.getName());
                names.append(AppPrefs.getStringValue(""));
                deletedFile.delete();
            }

            if (deletedFiles.size() > 0) {
                LogUtils.logw(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + names.toString());
            } else {
                LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            }
        } else {
            // 全部移除，assetManger没有任何插件
            int oldFileCount = oldFiles.length;
            for (int j = 0; j < oldFileCount; ++j) {
                File deletedFile = oldFiles[j];
                deletedFile.delete();
            }

            LogUtils.logw(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        }

    }

    /**
     * 下载/更新插件
     *
     * @param activity 宿主
     * @param plugin   要升级或下载的插件
     * @param callback 结果回调
     */
    public static void downloadPlugin(final Context activity, PluginListBean plugin, final PluginAssetManager.DownloadCallback callback) {
        // The plugin, its URL and its MD5 must not be null; a null plugin or URL throws before any
        // callback runs.
        String downloadUrl = plugin.getUrl();
        final String md5 = plugin.getMd5();
        final String pluginId = plugin.getId();

        // Takes the text after the last '/'. A URL ending in '/' gives an empty name, which is
        // reported through onFailure.
        String pluginName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1); // 插件jar包名称

        if (TextUtils.isEmpty(pluginName)) {
            if (callback != null) {
                callback.onFailure(AppPrefs.getStringValue(""));
            }
            return; // 插件名称为空，下载路径有问题
        } else if (pluginName.indexOf(AppPrefs.getStringValue("")) == -1) {
            pluginName += pluginSuffix;
        } else if (pluginName.endsWith(AppPrefs.getStringValue(""))) {
            pluginName = pluginName.replace(AppPrefs.getStringValue(""), pluginSuffix);
        }

        String pluginDirPath = PluginAssetManager.getPluginDir(activity);

        final String pluginPath = pluginDirPath + File.separator + pluginName;


        final File pluginFile = new File(pluginPath);
        if (pluginFile.exists()) {
            LogUtils.logw(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + pluginFile.getName());
            String curMd5 = computeFileMd5(pluginFile);
            // Hashes are compared case-insensitively. A match reuses the file with isNewDownload
            // false. A null expected MD5 or a mismatch deletes the file so that it is downloaded
            // again.
            if (md5 != null && md5.equalsIgnoreCase(curMd5)) {
                if (callback != null) {
                    LogUtils.logw(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + pluginFile.getName());
                    callback.onSuccess(pluginId, pluginPath, false);
                }
                return;
            } else {
                // md5完全不一致，认为是旧版，删除，再次下载新版
                LogUtils.logw(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + pluginFile.getName());
                pluginFile.delete();
            }
        }

        String filepathFlag = pluginPath + tempSuffix;
        final File downloadingFlag = new File(filepathFlag);
        // A temp file left by an earlier attempt is removed so the new download does not start
        // from stale bytes.
        if (downloadingFlag.exists() && downloadingFlag.canWrite()) {
            downloadingFlag.delete();
        }
        // 下载插件jar包
        ActionCallback downloader = PluginFactory.createPlugin(activity, plugin, filepathFlag);
        // The result listener is registered before onReady is called.
        downloader.setCallback(new DownloadListener2() {
            @Override
            public void onDownloadFailed(String errorCode) {
                if (callback != null) {
                    callback.onFailure(errorCode);
                }
            }

            @Override
            public void onDownloadSuccess(String pluginId, String path) {
                // 校验下载文件的md5，不一致则删除并回调失败
                File downloadedFile = new File(path);
                String downloadedMd5 = computeFileMd5(downloadedFile);
                // A null expected MD5 is also treated as a mismatch, so an unverifiable download
                // is deleted and reported as a failure.
                if (md5 == null || !md5.equalsIgnoreCase(downloadedMd5)) {
                    downloadedFile.delete();
                    if (callback != null) {
                        callback.onFailure("plugin md5 mismatch");
                    }
                    return;
                }

                // 下载成功，去除临时后缀
                path = restoreDownloadedPath(path);

                LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + path);

                if (callback != null) {
                    callback.onSuccess(pluginId, path, true);
                }
            }
        });

        LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + plugin.getUrl());
        downloader.onReady();
    }

    /**
     * Hashes the whole file in 8192-byte chunks, using the digest algorithm named by the stored
     * string. Any failure, such as a missing file, is printed and gives an empty string.
     */
    public static String computeFileMd5(File file) {
        byte[] buffer = new byte[8192];
        int len;
        MessageDigest digest;
        FileInputStream in = null;
        try {
            digest = MessageDigest.getInstance(AppPrefs.getStringValue(""));
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] md5sum = digest.digest();

            StringBuilder sb = new StringBuilder(md5sum.length * 2);
            for (byte b : md5sum) {
                // Masks to 0–255 and zero-pads single digits so each byte yields two hex
                // characters. For example, byte 0x0A gives value 10, which becomes the pad plus
                // "a".
                int value = b & 0xFF;
                if (value < 16) {
                    sb.append(AppPrefs.getStringValue(""));
                }
                sb.append(Integer.toHexString(value));
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Prefers the external Downloads files directory and uses internal files only when that is
     * unavailable. mkdir creates a single level, and the path is returned even if creation failed.
     */
    public static String getExternalPluginDir(Context context) {
        String[] storageRoots = getStorageRoots(context);

        String currentRoot = !TextUtils.isEmpty(storageRoots[0]) ? storageRoots[0] : storageRoots[1];

        String pluginDirPath = currentRoot + File.separator + externalDirName;
        File pluginDir = new File(pluginDirPath);
        if (!pluginDir.exists()) {
            pluginDir.mkdir();
        }

        if (!pluginDir.canRead()) {
            // 不能读，使用内部存储
            pluginDirPath = storageRoots[1] + File.separator + pluginDirName;
            pluginDir = new File(pluginDirPath);
            if (!pluginDir.exists()) {
                pluginDir.mkdir();
            }
        }

        Log.i(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + pluginDirPath);

        return pluginDirPath;
    }

    /**
     * Same resolution as getExternalPluginDir, but both the preferred path and the fallback use
     * pluginDirName.
     */
    public static String getPluginDir(Context context) {
        String[] storageRoots = getStorageRoots(context);

        String currentRoot = !TextUtils.isEmpty(storageRoots[0]) ? storageRoots[0] : storageRoots[1];

        String pluginDirPath = currentRoot + File.separator + pluginDirName;
        File pluginDir = new File(pluginDirPath);
        if (!pluginDir.exists()) {
            pluginDir.mkdir();
        }

        if (!pluginDir.canRead()) {
            // 不能读，使用内部存储
            pluginDirPath = storageRoots[1] + File.separator + pluginDirName;
            pluginDir = new File(pluginDirPath);
            if (!pluginDir.exists()) {
                pluginDir.mkdir();
            }
        }

        LogUtils.logi(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + pluginDirPath);

        return pluginDirPath;
    }

    /**
     * Index 0 is the external Downloads files directory, or an empty string when external storage
     * is unavailable. Index 1 is always the internal files directory.
     */
    public static String[] getStorageRoots(Context context) {
        String[] storageRoots = new String[2];

        // 存储，外部与内部存储
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir == null) {
            storageRoots[0] = "";
        } else {
            storageRoots[0] = externalFilesDir.getAbsolutePath();
        }

        storageRoots[1] = context.getFilesDir().getAbsolutePath();
        return storageRoots;
    }

    /**
     * True only in the process whose name equals the package name, which keeps other processes of
     * the app from copying assets.
     */
    static boolean isPackageNameMatch(Context context) {
        String currentProcessName = DeviceUtils.getCurrentProcessName(context);
        String appPackage = context.getPackageName();
        boolean match = TextUtils.equals(currentProcessName, appPackage);
        return match;
    }

    private static String restoreDownloadedPath(String oldPath) {
        File currentFile = new File(oldPath);
        // Renames only when the temp file exists and is writable. Every occurrence of tempSuffix
        // is removed from the path to form the final name.
        if (currentFile.exists() && currentFile.canWrite()) {
            File originFile = new File(oldPath.replace(tempSuffix, ""));
            currentFile.renameTo(originFile); // 临时文件重命名为正式包文件
            currentFile = originFile;
        }

        return currentFile.getAbsolutePath();
    }
    /**
     * onSuccess passes isNewDownload true for a fresh, verified download and false when a matching
     * file was already present.
     */
    public interface DownloadCallback {
        void onFailure(String errorMessage);

        void onSuccess(String pluginId, String path, boolean isNewDownload);
    }
}
