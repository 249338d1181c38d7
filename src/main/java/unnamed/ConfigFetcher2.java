/*
 * Lazily created singleton that issues two configuration calls through the app's
 * NetworkInitializer. getInstance keeps only the application context of the first caller, so later
 * context arguments are ignored and no Activity is held. requestConfig sends a POST and hands the
 * result to the caller's IResponse. loadConfig sends a GET built from AppPrefs pieces and reports
 * the outcome itself as toasts.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.AppPrefs;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UrlHelper;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.EncryptUtils;
import com.obraren.tool.utils.ToastUtils2;

public class ConfigFetcher2 {

    private static ConfigFetcher2 instance;

    private Context appContext;

    private ConfigFetcher2(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ConfigFetcher2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigFetcher2.class) {
                if (instance == null) {
                    instance = new ConfigFetcher2(context);
                }
            }
        }
        return instance;
    }

    public void requestConfig(IResponse response) {
        NetworkInitializer.post(UrlHelper.getUrl(AppPrefs.getStringValue(""))).execute(response);
    }

    public void loadConfig() {
        try {
            // The GET URL appends the Android ID encrypted by EncryptUtils and the product id from
            // ProviderRouter. Any exception while building or sending it is caught and printed, so
            // none leaves loadConfig.
            NetworkInitializer.get(UrlHelper.getUrl(AppPrefs.getStringValue(""))
                            + AppPrefs.getStringValue("")
                            + EncryptUtils.getInstance().encrypt(DeviceIdHelper.getAndroidId(appContext),AppPrefs.getStringValue(""))
                            + AppPrefs.getStringValue("") + ProviderRouter.getInstance().getParamsProvider().getPrdId()).execute(new IResponse<Object>() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    ToastUtils2.show(AppPrefs.getStringValue("")+errorCode+AppPrefs.getStringValue("")+errorMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    ToastUtils2.show(AppPrefs.getStringValue(""));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
