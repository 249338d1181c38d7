/*
 * Registers the eCPM tool plugin with the router under a fixed path. It answers every
 * PluginService query by reading the matching value from BucketManager's current config on each
 * call, so this class holds no state of its own. Config changes show up on the next call.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketManager;

/**
 * eCPM工具模块服务类
 */
@Route(path = "/toolecpm/ecpm")
public class EcpmToolService implements PluginService {
    @Override
    public boolean isInstalled() {
        return BucketManager.getConfig().isEcpmToolInstalled();
    }

    /**
     * Nothing is set up here; every other method reads straight from BucketManager instead.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public String getPackageName() {
        return BucketManager.getConfig().getEcpmToolPackageName();
    }

    @Override
    public String getEntryPoint() {
        return BucketManager.getConfig().getEcpmToolEntryPoint();
    }

    @Override
    public String getVersion() {
        return BucketManager.getConfig().getEcpmToolVersion();
    }

    @Override
    public String getDescription() {
        return BucketManager.getConfig().getEcpmToolDescription();
    }

    @Override
    public boolean isEnabled() {
        return BucketManager.getConfig().isEcpmToolEnabled();
    }

    /**
     * Returns the config's ProgressListener object as this plugin's configuration.
     */
    @Override
    public ProgressListener getConfig() {
        return BucketManager.getConfig().getEcpmToolConfig();
    }
}
