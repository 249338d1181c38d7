/*
 * Lazily created singleton over a SharedPrefsHelper. It keeps a list of file paths as one string
 * with a separator after each path, and it also stores values under keys that get a fixed prefix.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;

import java.io.File;

public class DownloadPathStore {
    private SharedPrefsHelper store;
    private static final String pathsKey = AppPrefs.getStringValue("");
    private static final String filesKey = AppPrefs.getStringValue("");
    private static DownloadPathStore instance;
    public static final String SEPARATOR = AppPrefs.getStringValue("");
    private String keyPrefix = AppPrefs.getStringValue("");

    private DownloadPathStore(Context context) {
        store = new SharedPrefsHelper(context, AppPrefs.getStringValue(""));
    }

    /**
     * The context matters only to the call that creates the instance; later calls ignore theirs.
     */
    public static DownloadPathStore getInstance(Context context){
        if(instance == null){
            synchronized (DownloadPathStore.class){
                if(instance == null){
                    instance = new DownloadPathStore(context);
                }
            }
        }
        return instance;
    }

    private String buildKey(String key){
        return keyPrefix + key;
    }

    public void addPath(File file){
        // Each path is followed by SEPARATOR, so adding a and then b stores a + SEPARATOR + b +
        // SEPARATOR.
        String paths = store.getString(filesKey) + file.getAbsolutePath() + SEPARATOR;
        store.putString(filesKey, paths);
    }

    public void clearPaths(){
        store.putString(filesKey, "");
    }

    public String[] getPaths(){
        String val = store.getString(filesKey);
        // split treats SEPARATOR as a regular expression and drops the trailing empty piece, so
        // the example above yields two entries. An empty value returns null, not an empty array.
        if(!TextUtils.isEmpty(val))
            return val.split(SEPARATOR);
        else return null;
    }

    public void putValue(String key, String value){
        store.putString(buildKey(key), value);
    }

    public int getCount(String key){
        return store.getInt(buildKey(key));
    }


}
