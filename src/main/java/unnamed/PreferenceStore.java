/*
 * Keeps one process-wide wrapper around the package-named default preferences file and batches
 * writes into a single shared Editor. Put calls only stage changes. apply writes them
 * asynchronously and commit writes them synchronously; either one drops the Editor, so the next
 * put starts a new batch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 默认 SharedPreferences 的读取与批量写入（写入在 apply / commit 时提交）
 */
public class PreferenceStore {

    private static PreferenceStore defaultStore;

    private final SharedPreferences prefs;
    /**
     * Created lazily by the first put and reused until apply or commit, so several puts land in
     * one write.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized PreferenceStore getDefaultStore(Context context) {
        if (defaultStore == null) {
            Context app = context.getApplicationContext();
            // Uses the same file name as PreferenceUtils, so both classes see the same data. The
            // application context keeps the singleton from holding on to an Activity.
            defaultStore = new PreferenceStore(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        }
        return defaultStore;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    /**
     * Reads go straight to the preferences, so values that were put but not yet applied or
     * committed are not returned.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public boolean commit() {
        if (editor == null) {
            // When nothing is staged, the commit counts as successful.
            return true;
        }
        boolean committed = editor.commit();
        editor = null;
        return committed;
    }
}
