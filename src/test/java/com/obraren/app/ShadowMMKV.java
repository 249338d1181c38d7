// Stand-in for MMKV's native start-up under the JVM host: MMKV.initialize loads libmmkv.so, which only exists for Android.
package com.obraren.app;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MMKV.class)
public class ShadowMMKV {

    @Implementation
    protected static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
