// Stand-in for the CM game SDK's file helper (obfuscated name i): its data folder and writing a text file.
package com.cmcm.cmgame.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class i {

    public static File a(Context context) {
        return context == null ? null : context.getFilesDir();
    }

    public static void c(String path, String content) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
