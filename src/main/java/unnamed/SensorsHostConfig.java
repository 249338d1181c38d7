/*
 * Stats request whose path is the host getHostXmsensors returns for a key read once from AppPrefs.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;

public final class SensorsHostConfig extends BaseStatsRequest {

    private static final String hostKey = AppPrefs.getStringValue("");

    public SensorsHostConfig(Context context) {
        super(context);
    }

    @Override
    protected String getRequestPath() {
        return getHostXmsensors(hostKey);
    }

}
