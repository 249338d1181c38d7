/*
 * ARouter provider describing a plugin: its identity and version, its enabled and installed state,
 * and its entry point.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PluginService extends IProvider {

    String getVersion();

    boolean isEnabled();

    String getPackageName();

    ProgressListener getConfig();

    boolean isInstalled();

    String getDescription();

    String getEntryPoint();

}
