/*
 * Runs a Runnable through a launch-page checker class configured in SceneAdSdk params, creating
 * the checker on first use and keeping it in a static field.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class LaunchPageCheckerHolder {

    private static SdkCallback<Runnable> checker;

    public static boolean checkAndRun(Runnable runnable) {
        if (runnable == null) {
            return false;
        }
        // A failed instantiation leaves checker null, so the next call tries again; newInstance
        // needs an accessible no-argument constructor.
        if (checker == null && SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getLaunchPageChecker() != null) {
            try {
                checker = (SdkCallback<Runnable>) SceneAdSdk.getParams().getLaunchPageChecker().newInstance();
            } catch (Exception ignored) {

            }
        }
        if (checker != null) {
            return checker.check(runnable);
        }
        return false;
    }

}
