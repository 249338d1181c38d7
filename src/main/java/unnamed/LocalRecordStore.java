/*
 * Persists a user id, a device id, a token and one extra record as text lines. Each line starts
 * with the current product id, followed by a separator and the value, so several products can
 * share one file. Each of the three keyed values has its own file under the app root directory;
 * the record lives in a single file under external storage. Saving a keyed value writes it to disk
 * and then to a static cache, and the getters fill the caches lazily. reloadAll refreshes all four
 * at once. Every public method except clearRecords does nothing, or returns an empty string, when
 * the enabled flag is off.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.CheckUtils;
import com.obraren.tool.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LocalRecordStore {
    /**
     * Static caches shared across the process. The getters reread from disk when the device id,
     * token or record cache is empty, but reread the user id only when its cache is null.
     */
    private static String cachedDeviceId;
    private static String cachedToken;
    private static String cachedUserId;
    private static String cachedRecord;

    /**
     * Names of the per-value files, each appended to the app root path.
     */
    private static final String deviceIdKey = AppPrefs.getStringValue("");
    private static final String userIdKey = AppPrefs.getStringValue("");
    private static final String tokenKey = AppPrefs.getStringValue("");
    /**
     * Divides a line into product id and value; String.split treats it as a regular expression.
     */
    private static final String separator = AppPrefs.getStringValue("");


    /**
     * Computed once at class load from the external storage root.
     */
    private static final String recordFilePath =
            Environment.getExternalStorageDirectory().toString() + AppPrefs.getStringValue("");

    /**
     * Read once at class load, so a later change to the setting is not seen.
     */
    private static boolean enabled = CheckUtils.isEnabled();

    public static void saveUserId(Context context, String userId) {
        if (!enabled) {
            return;
        }

        saveValue(context, userIdKey, userId);
        cachedUserId = userId;
    }

    public static void saveDeviceId(Context context, String deviceId) {
        if (!enabled) {
            return;
        }

        saveValue(context, deviceIdKey, deviceId);
        cachedDeviceId = deviceId;
    }

    public static void saveToken(Context context, String token) {
        if (!enabled) {
            return;
        }

        saveValue(context, tokenKey, token);
        cachedToken = token;
    }

    public static void saveRecord(String record) {
        if (!enabled) {
            return;
        }

        // A null or empty record is ignored and the file stays as it was.
        if (record == null || TextUtils.isEmpty(record)) {
            return;
        }

        File file = new File(recordFilePath);

        // Creates the parent directories and the file when missing. A creation failure is
        // swallowed, and the read below then fails and is logged.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }


        // Collects every line that does not belong to the current product, each ending in a
        // newline, so the rewrite drops this product's old line and keeps the rest.
        String stringBuilder = new String();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            String tempString;
            while ((tempString = bufferedReader.readLine()) != null) {
                // Matching is by prefix, so a line whose product id begins with the current one is
                // also dropped.
                if (!tempString.startsWith(ProviderRouter.getInstance().getParams().getPrdId())) {
                    stringBuilder += (tempString + "\n");
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        BufferedWriter bufferedWriter = null;
        try {
            // Truncating write of the kept lines plus one new line for this product, with no
            // trailing newline. For product p, a file holding a q line and an old p line ends up
            // as the q line followed by p, the separator and the new record.
            bufferedWriter = new BufferedWriter(new FileWriter(file, false));

            bufferedWriter.write(stringBuilder);

            bufferedWriter.write(ProviderRouter.getInstance().getParams().getPrdId() +
                    separator + record);

            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void saveValue(Context context, String key, String value) {
        // Skips empty values and a null context; the context is not otherwise read.
        if (TextUtils.isEmpty(value) || context == null) {
            return;
        }

        // The path is the app root string with the key appended.
        File file = new File(StoragePaths.StorageDirs.APP_ROOT + key);

        if (!file.exists()) {
            // Creates the app root directory if it is missing; writeRecord then creates the file
            // itself.
            getOrCreateFile(StoragePaths.StorageDirs.APP_ROOT, key);

        }

        writeRecord(file, value);
    }

    /**
     * Same rewrite as saveRecord, replacing this product's line in the given file.
     */
    private static void writeRecord(File file, String record) {
        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(record)) {
            return;
        }

        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }


        String stringBuilder = new String();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            String tempString;
            while ((tempString = bufferedReader.readLine()) != null) {
                if (!tempString.startsWith(ProviderRouter.getInstance().getParams().getPrdId())) {
                    stringBuilder += (tempString + "\n");
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file, false));

            bufferedWriter.write(stringBuilder);

            bufferedWriter.write(ProviderRouter.getInstance().getParams().getPrdId() +
                    separator + record);

            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the directory if needed and returns a File for the name inside it, without creating
     * that file.
     */
    private static File getOrCreateFile(String pathDir, String fileName) {
        File dir = new File(pathDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(pathDir, fileName);

        return file;
    }

    /**
     * Deletes the device id file and writes the current device id from DeviceUtils as the record.
     * It then sets both caches to empty strings, so the next getDeviceId and getRecord read from
     * disk again.
     */
    public static void clearRecords(Context context) {
        File dir = new File(StoragePaths.StorageDirs.APP_ROOT + deviceIdKey);

        dir.delete();
        saveRecord(DeviceUtils.getDeviceId(context));
        cachedRecord = "";
        cachedDeviceId = "";
    }

    public static String getUserId() {
        if (!enabled) {
            return "";
        }

        // Only null triggers a read, so an empty result stays cached and is not reread.
        if (cachedUserId == null) {
            cachedUserId = readValue(userIdKey);
        }

        return cachedUserId;
    }

    public static String getDeviceId() {
        if (!enabled) {
            return "";
        }

        // Empty as well as null triggers a reread, so a missing value is looked up again on every
        // call.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = readValue(deviceIdKey);
        }
        return cachedDeviceId;
    }


    public static String getRecord() {
        if (!enabled) {
            return "";
        }

        if (TextUtils.isEmpty(cachedRecord)) {
            cachedRecord = readRecord(ProviderRouter.getInstance().getParams().getPrdId());
        }

        return cachedRecord;
    }

    /**
     * Returns an empty string without creating anything when the file is absent.
     */
    private static String readValue(String key) {
        File dir = new File(StoragePaths.StorageDirs.APP_ROOT + key);

        if (!dir.exists()) {
            return "";
        }

        return readFromFile(dir, ProviderRouter.getInstance().getParams().getPrdId());
    }

    public static String getToken() {
        if (!enabled) {
            return "";
        }

        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = readValue(tokenKey);
        }

        return cachedToken;
    }

    /**
     * Scans the whole file, and if several lines start with the product id the last one wins. A
     * matching line whose split gives fewer than two parts is skipped. A missing file is created
     * first, which then yields an empty result.
     */
    private static String readFromFile(File file, String prdId) {
        String userId = "";
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {

            }
        }

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {

            String tempString;
            while ((tempString = bufferedReader.readLine()) != null) {
                if (tempString.startsWith(prdId)) {
                    // Example: for product p, the line made of p, the separator and abc yields
                    // abc; any parts after the second are dropped.
                    String[] temp = tempString.split(separator);
                    if (temp.length >= 2) {
                        userId = temp[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    /**
     * Same scan as readFromFile, applied to the external record file.
     */
    private static String readRecord(String prdId) {
        String userId = "";

        File file = new File(recordFilePath);


        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {

            }
        }

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {

            String tempString;
            while ((tempString = bufferedReader.readLine()) != null) {
                if (tempString.startsWith(prdId)) {
                    String[] temp = tempString.split(separator);
                    if (temp.length >= 2) {
                        userId = temp[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }


    /**
     * Rereads all four values from disk, replacing the caches even when the files are missing or
     * empty.
     */
    public static void reloadAll() {
        if (!enabled) {
            return;
        }

        cachedDeviceId = readValue(deviceIdKey);
        cachedUserId = readValue(userIdKey);
        cachedRecord = readRecord(ProviderRouter.getInstance().getParams().getPrdId());
        cachedToken = readValue(tokenKey);
    }
}
