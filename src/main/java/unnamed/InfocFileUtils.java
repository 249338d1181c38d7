/*
 * Manages cache files in an infoc_sdk folder under the app's files directory. writeCacheFile names
 * each file from a prefix, a random UUID and the write time in milliseconds. isFileExpired and
 * rotateFileWithIndex read a timestamp and an index back from file names through regex groups: the
 * first judges age in days, and the second renames the file with its index increased by one.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InfocFileUtils {
    public static File getInfocSubDir(Context context, String dirName) {
        return new File(context.getFilesDir() + File.separator +
                "infoc_sdk" + File.separator + dirName);
    }

    /**
     * Returns true only when the exclusive lock was acquired and the bytes were written. A null
     * context or null bytes, a lock held elsewhere, or an IOException all give false.
     */
    public static boolean writeCacheFile(Context context,
                                         String dirName, String fileNamePrefix, byte[] fileBytes) {
        if (context == null || fileBytes == null) {
            return false;
        }
        boolean ret = false;
        File parentDir = new File(context.getFilesDir(), "infoc_sdk");
        if (!parentDir.exists()) {
            parentDir.mkdir();
        }

        File dir = new File(parentDir, dirName);
        if (!dir.exists()) {
            dir.mkdir();
        }

        String filename = fileNamePrefix + "_" +
                UUID.randomUUID().toString() + "_" +
                System.currentTimeMillis() + "";
        try {
            File target = new File(dir, filename);
            FileOutputStream out = new FileOutputStream(target);
            FileChannel channel = out.getChannel();
            // tryLock returns null instead of blocking when another holder has the lock. In that
            // case the file has already been created and stays empty.
            FileLock fileLock = channel.tryLock();
            boolean written = false;
            if (fileLock != null) {
                out.write(fileBytes);
                fileLock.release();
                written = true;
            }
            out.close();
            ret = written;
        } catch (IOException e) {
            InfocLog.logException(e);
        }
        return ret;
    }

    public static boolean isFileExpired(File file, int expiredDays, int maxCacheNum) {
        long timestamp = 0;
        int idx = 0;
        try {
            String filename = file.getName();
            Pattern fp = Pattern.compile("");
            Matcher fm = fp.matcher(filename);
            if (fm.matches()) {
                timestamp = Long.parseLong(fm.group(1));
                idx = Integer.parseInt(fm.group(2));
                fm.reset(String.valueOf(idx + 1));
            }
        } catch (Exception e) {
            InfocLog.logException(e);
        }
        if (timestamp > 0) {
            long df = System.currentTimeMillis() - timestamp;
            // The long division runs before 0.5 is added, so the result is floored: 47 hours gives
            // 1 day, not 2.
            long fd = (long) (df / (1000 * 60 * 60 * 24) + 0.5);
            return fd >= expiredDays || idx >= maxCacheNum;
        }

        // 无法解析出时间戳的文件视为过期
        return true;
    }

    public static byte[] readFileBytes(File file) throws IOException {
        FileInputStream fin = new FileInputStream(file);
        // available() only sets the buffer size, capped at 1024 bytes. The loop still reads to end
        // of file, so a larger file is returned whole. An empty file returns null, not an empty
        // array.
        int length = fin.available();
        length = Math.min(length, 1024);
        if (length > 0) {
            byte[] buf = new byte[length];
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int n;
            while ((n = fin.read(buf)) != -1) {
                bout.write(buf, 0, n);
            }
            fin.close();
            return bout.toByteArray();
        }

        fin.close();
        return null;
    }

    public static void rotateFileWithIndex(File file) {
        try {
            String name = file.getName();
            Pattern fp = Pattern.compile("");
            Matcher fm = fp.matcher(name);
            int idx = 0;
            if (fm.matches()) {
                // When the name does not match, the index stays 0 and the new name uses tail 1.
                idx = Integer.parseInt(fm.group(1));
            }

            int tail = idx + 1;
            String newName = name.replaceAll("",
                    "_" + tail + "");
            File target = new File(file.getParent() + File.separator + newName);

            if (file.renameTo(target)) {
                InfocLog.debug("" + name +
                        "  --> " + newName);
            }
        } catch (Exception e) {
            InfocLog.logException(e);
        }
    }
}
