/*
 * ARouter provider for an OS service. It is initialized with app credentials, an ad position and a
 * channel, registers callbacks on the Application, and can switch debug mode.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOsServiceProvider extends IProvider {

    void initialize(Application application, String appId, String secretKey, String adPositionId, boolean showMissingPermission, String channel);

    boolean isInitialized();

    void registerCallbacks(Application application);

    void setDebugMode(boolean debugModel);
}
