/*
 * Wraps disk cache lookups so callers get a file only when its entry exists and the file is still
 * on disk.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public final class FileLookup {
    private FileLookup() {
    }

    public static File getExistingFile(String key, DiskCache fileIndex) {
        File file = fileIndex.get(key);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }

    public static boolean deleteFile(String key, DiskCache fileIndex) {
        File file = fileIndex.get(key);
        // Returns false when there is no entry, the file is gone, or the deletion fails.
        return file != null && file.exists() && file.delete();
    }
}
