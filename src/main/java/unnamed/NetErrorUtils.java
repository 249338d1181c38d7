/*
 * Turns network failures into errors for callers and picks the server base address.
 * toUserFacingError swaps null and connectivity errors for errors with localized messages.
 * toServerError maps exceptions to StarbabaServerError codes. The URL getters choose the test or
 * production host from the scene-ad service's net mode.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.obraren.content.base.R;
import com.obraren.content.module.IContentBaseModule;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class NetErrorUtils {

    private NetErrorUtils() {
        // Throwing here, even when reached through reflection, keeps the class static-only.
        throw new RuntimeException(NetErrorUtils.class.getSimpleName() + " should not be instantiated");
    }

    /**
     * 将Volley错误转为用户友好的错误信息
     */
    @NonNull
    public static VolleyError toUserFacingError(VolleyError error){
        // The context is fetched before any check, so the content module must be available on
        // every call, even when the error is returned unchanged.
        Context context = com.obraren.content.module.Module.get(IContentBaseModule.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(
                    context.getString(R.string.content_sdk_error_message_network_error));
        }
        return error;
    }

    /**
     * 将Exception转为更易读的Volley错误
     */
    @Nullable
    public static VolleyError toServerError(Exception e) {
        VolleyError volleyError;
        // A server error passes through unchanged; each other branch builds a new error whose code
        // names the cause, and -11110001 covers anything unmatched.
        if (e instanceof StarbabaServerError) {
            volleyError = (StarbabaServerError)e;
        } else if (e instanceof JSONException) {
            volleyError = new StarbabaServerError();
            ((StarbabaServerError)volleyError).setErrorCode(-11110002);
            ((StarbabaServerError)volleyError).setMessage("");
        } else if (e instanceof ConnectException){
            volleyError = new StarbabaServerError();
            ((StarbabaServerError)volleyError).setErrorCode(-11110003);
            ((StarbabaServerError)volleyError).setMessage("");
        }else if (e instanceof SocketTimeoutException){
            volleyError = new StarbabaServerError();
            ((StarbabaServerError)volleyError).setErrorCode(-11110004);
            ((StarbabaServerError)volleyError).setMessage("");
        } else if (e instanceof CancellationException){
            // A cancelled request yields null, which is why the result is Nullable; null means
            // there is nothing to report.
            volleyError = null;
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException) {
            volleyError = new StarbabaServerError();
            ((StarbabaServerError)volleyError).setErrorCode(-11110005);
            ((StarbabaServerError)volleyError).setMessage("");
        } else {
            volleyError = new StarbabaServerError();
            ((StarbabaServerError)volleyError).setErrorCode(-11110001);
            ((StarbabaServerError)volleyError).setMessage("");
        }
        return volleyError;
    }

    /**
     * @return 获取基础url
     */
    public static String getBaseUrl(){

        IModuleSceneAdService sceneAdService = com.obraren.sceneadsdk.base.services.ModuleServices.getService(IModuleSceneAdService.class);
        // Net mode 0 selects the test host and any other value selects production; both getters
        // return the same pair of hosts.
        if (sceneAdService.getNetMode() == 0) {
            return "https://commerce-test.sdk.example/";
        }

        return "https://commerce.sdk.example/";
    }

    /**
     * @return 返回Api的基础url
     */
    public static String getApiBaseUrl(){

        IModuleSceneAdService sceneAdService = com.obraren.sceneadsdk.base.services.ModuleServices.getService(IModuleSceneAdService.class);
        if (sceneAdService.getNetMode() == 0) {
            return "https://commerce-test.sdk.example/";
        }

        return "https://commerce.sdk.example/";
    }

}
