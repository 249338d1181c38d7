/*
 * An ad task that posts a user action for an app id and position id through BaoQuGameManager. It
 * then reports the fixed result code given at construction on success, or the failure message on
 * failure. The task callback may be null.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.common.ad.AdTask;
import com.obraren.sceneadsdk.base.common.ad.AdTaskCallback;
import com.obraren.sceneadsdk.base.net.NetCallback;

public class GameAdLoader implements AdTask {

    private String appId;
    private String positionId;
    /**
     * Passed unchanged to the task callback on every successful post.
     */
    private int resultCode;

    public GameAdLoader(String appId, String positionId, int resultCode) {
        this.appId = appId;
        this.positionId = positionId;
        this.resultCode = resultCode;
    }

    @Override
    public void load(final AdTaskCallback listener) {
        BaoQuGameManager.getInstance().postUserAction(appId, positionId, new NetCallback<BaoQuGameResponse>() {
            @Override
            public void onSuccess(BaoQuGameResponse baoQuGameResponse) {
                // The network response itself is not passed on; the listener only receives
                // resultCode.
                if (listener != null) {
                    listener.onSuccess(resultCode);
                }
            }

            @Override
            public void onFail(String msg) {
                if (listener != null) {
                    listener.onFail(msg);
                }
            }
        });
    }
}
