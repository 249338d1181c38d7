/*
 * Supplies a persistent 16-character id. It reads the id from shared preferences and generates and
 * stores one only when none exists, using the application context from the module registry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;

import java.util.UUID;

/**
 * Outer Id管理, 使用16位短uuid
 */
public final class OuterIdUtils {

    private OuterIdUtils() {
        throw new RuntimeException(OuterIdUtils.class.getSimpleName() + " should not be instantiated");
    }

    public static Context getAppContext() {
        return Module.get(IBaiduModule.class).getApplicationContent();
    }

    public static String getOrCreateOuterId() {
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(getAppContext(), "");
        String outerId = sharedPrefsHelper.getString("outer_id");
        if (TextUtils.isEmpty(outerId)) {
            // A random UUID has 36 characters; removing its four dashes leaves 32 hex characters,
            // and the first 16 of those are stored.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sharedPrefsHelper.putString("outer_id", outerId);
        }
        return outerId;
    }

}
