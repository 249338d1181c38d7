/*
 * Finds a channel string by scanning the installed APK's zip entries for a name that starts with a
 * prefix read from AppPrefs. The channel is the text after the first delimiter match in that name.
 * Two lookups each cache the matched entry name in a static field, and they cache an empty string
 * when nothing matches or the read fails, so neither scans again. getChannel falls back to the
 * provider's default channel, and in debug builds it prefers a stored device id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.CheckUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads android channel info from APK entries
 */
public class ChannelReader {
    private static String apkChannelEntry;
    private static String apkChannelEntryAlt;
    private static final String ENTRY_PREFIX = AppPrefs.getStringValue("");
    private static final String ENTRY_DELIMITER = AppPrefs.getStringValue("");

    /**
     * This is evaluated once, when the class initializes, so a later change in the provider's
     * default is not seen.
     */
    private static String defaultChannel = ProviderRouter.getInstance().getChannelProvider().getDefaultChannel();


    public static String getChannel(Context context) {
        // In debug builds, a non-empty device id from LocalRecordStore replaces the APK channel
        // completely.
        if(CheckUtils.isDebug()){
            String deviceId = LocalRecordStore.getDeviceId();
            if(!TextUtils.isEmpty(deviceId)){
                return deviceId;
            }
        }
        if (apkChannelEntry == null) {
            scanApkForChannel(context);
        }
        // split treats the delimiter as a regex, and the limit of 2 keeps everything after its
        // first match, so later delimiters stay inside the channel. An empty cached entry gives a
        // single element, which falls through to the default.
        String[] channels = apkChannelEntry.split(AppPrefs.getStringValue(""), 2);
        String channel = channels.length >= 2 ? channels[1] : "";

        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }

    public static String getChannelAlt(Context context) {
        if (apkChannelEntryAlt == null) {
            scanApkForAlternate(context);
        }
        // This AppPrefs value is returned when the entry has no delimiter or splitting throws; no
        // provider default is used here.
        String channel = AppPrefs.getStringValue("");
        try {
            String[] channels = apkChannelEntryAlt.split(AppPrefs.getStringValue(""), 2);
            if (channels.length >= 2) {
                channel = channels[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * If several entries match the prefix, the last one enumerated is the one kept.
     */
    private static synchronized void scanApkForChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String entryPrefix = AppPrefs.getStringValue("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            while(entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(entryPrefix)) {
                    apkChannelEntry = entryName;
                }
            }
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } 
            // Because this runs in finally, an IOException still leaves a non-null empty value,
            // and no later call rescans.
            if (apkChannelEntry == null) {
                apkChannelEntry = "";
            }
        }
    }

    /**
     * This method is public and not synchronized. Every direct call rescans the APK, and it
     * returns the matched entry name, or an empty string if nothing matched.
     */
    public static String scanApkForAlternate(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String entryPrefix = AppPrefs.getStringValue("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            while(entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(entryPrefix)) {
                    apkChannelEntryAlt = entryName;
                }
            }
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } 
            if (apkChannelEntryAlt == null) {
                apkChannelEntryAlt = "";
            }
        }
        return apkChannelEntryAlt;
    }
}
