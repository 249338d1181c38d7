/*
 * Path constants computed once, when the nested interface is initialized: the external storage
 * root, and an app folder under it named by an AppPrefs string.
 */
package unnamed;

import android.os.Environment;

import com.obraren.app.AppPrefs;

import java.io.File;

/**
 * 文件存储路径
 */
public interface StoragePaths {
    interface StorageDirs {
        String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getPath(); // 外部存储根目录
        String APP_ROOT = EXTERNAL_ROOT + File.separator + AppPrefs.getStringValue("");// APP根目录
    }
}
