// Stand-in for the maker's ad SDK: its storage paths (under the device's external storage).
package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

public interface IConstants {
    interface StoragePath {
        String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/sdk";
    }

    interface Path {
        String DOWNLOAD_DIR = StoragePath.ROOT_DIR + "/download";
    }
}
