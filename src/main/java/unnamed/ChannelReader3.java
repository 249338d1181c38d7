/*
 * Reads a numeric channel from the name of an entry inside the installed APK and caches it in
 * static fields. getChannel scans the APK through readChannelFromApk only while no entry has been
 * stored. It then splits the entry name on a separator and takes the second part, keeping it only
 * if it parses as an int; otherwise the channel is empty.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从apk包内文件名读取渠道号
 */

public class ChannelReader3 {

    /**
     * Holds the entry name found in the APK, or an empty string once a scan found none; null means
     * no scan has run yet.
     */
    private static String channelEntry;
    public static String channel;

    private static final String ENTRY_PREFIX = com.obraren.app.AppPrefs.getStringValue("");


    public static String getChannel(Context ctx) {

        // A non-empty cached channel is returned directly; an empty result makes each call
        // re-parse the stored entry, but it does not trigger a new scan.
        if (!TextUtils.isEmpty(channel)) return channel;

        if (channelEntry == null)
            readChannelFromApk(ctx);

        String[] sp = channelEntry.split(com.obraren.app.AppPrefs.getStringValue(""));
        channel = "";
        if (sp.length >= 2) {
            channel = sp[1];
        }
        // A channel that does not parse as an int is reset to empty, for example one with letters
        // or one too large for int.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }
        return channel;
    }

    private static synchronized void readChannelFromApk(Context ctx) {
        ApplicationInfo appinfo = ctx.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = ENTRY_PREFIX;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // If several entries match the prefix, the last one in ZIP order wins, because the
                // loop never stops early.
                if (entryName.startsWith(key)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Storing an empty string after a failed or fruitless scan keeps the split in
            // getChannel from hitting null and stops further scans.
            if (channelEntry == null)
                channelEntry = "";
        }
    }
}
