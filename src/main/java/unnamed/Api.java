/*
 * Sends the heartbeat as a GET or a POST to a URL built from an AppPrefs value, delivering the
 * Boolean result to the caller's IResponse.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UrlHelper;
import com.obraren.tool.network.response.IResponse;

/**
 * 心跳接口
 */
public class Api {

    public static void checkHeartbeat(IResponse<Boolean> response) {
        NetworkInitializer.get(UrlHelper.getUrl(AppPrefs.getStringValue(""))).execute(response);
    }

    public static void requestHeartbeat(IResponse<Boolean> response) {
        NetworkInitializer.post(UrlHelper.getUrl(AppPrefs.getStringValue(""))).execute(response);
    }
}
