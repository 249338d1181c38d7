/*
 * Each call returns a new ApkDownloadTask for the given context, plugin config and key, typed as
 * ActionCallback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

public class PluginFactory {

    public static ActionCallback createPlugin(Context context, PluginListBean config, @NonNull String key) {
        return new ApkDownloadTask(context, config, key);
    }
}
