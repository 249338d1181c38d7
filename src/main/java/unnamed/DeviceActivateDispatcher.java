/*
 * Singleton that owns a fixed list of six AdLoaderController tasks and submits each one to
 * AsyncExecutor.executeAsync. startAll only attaches an error callback to each controller, while
 * startAllWithLoader hands each one an AdLoader to load with. In both paths every reported error
 * goes to DeviceActivateManager.handleResult together with that controller's priority.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备激活分发器
 */
public class DeviceActivateDispatcher implements ActivateDispatcher {

    private final List<AdLoaderController> tasks = new ArrayList<>();

    /**
     * The holder class delays creating the instance until getInstance first runs, and class
     * initialization guarantees it is created once.
     */
    private static class SingletonHolder {
        private static final DeviceActivateDispatcher INSTANCE = new DeviceActivateDispatcher();
    }

    public static DeviceActivateDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The order of the adds is the order in which both start methods submit the controllers.
     */
    private DeviceActivateDispatcher() {
        tasks.add(AdRevenueTracker.getInstance());
        tasks.add(new EcpmTracker());
        tasks.add(new EcpmReporter());
        tasks.add(new EcpmReporter2());
        tasks.add(new AdShowCounter());
        tasks.add(new InstallActivateTask());
    }

    @Override
    public void startAll() {
        for (final AdLoaderController controller : this.tasks) {
            AsyncExecutor.executeAsync(() -> activate(controller));
        }
    }

    @Override
    public void startAllWithLoader(AdLoader loader) {
        // A null loader starts nothing, not even the callbacks.
        if (loader == null) {
            return;
        }
        for (final AdLoaderController controller : this.tasks) {
            AsyncExecutor.executeAsync(() -> activateWithLoader(controller, loader));
        }
    }

    /**
     * 激活每一个
     */
    private void activate(final AdLoaderController controller){
        // No ad is loaded on this path; the controller only receives the callback that forwards
        // its errors.
        controller.setErrorCallback(new AdLoaderController.ErrorCallback() {
            @Override
            public void onError(String error) {
                DeviceActivateManager.getInstance().handleResult(controller.getPriority(), error);
            }
        });
    }

    /**
     * 激活每一个
     */
    private void activateWithLoader(final AdLoaderController controller, AdLoader loader){
        controller.loadAd(loader, new AdLoaderController.ErrorCallback() {
            @Override
            public void onError(String error) {
                DeviceActivateManager.getInstance().handleResult(controller.getPriority(), error);
            }
        });
    }



}
