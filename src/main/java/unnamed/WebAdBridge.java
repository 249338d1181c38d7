/*
 * Links a web page to the app-offer controller. handleAction dispatches on a type string to query,
 * value, event or permission-gated handlers. handleItems turns a JSON array into AppOfferInfo
 * entries for the controller. invoke sends results back by building a JS call and evaluating it in
 * the DWebView. Permission-gated actions reach the controller only when the permission is granted;
 * otherwise invoke tells the page which of two denial outcomes occurred. destroy releases the
 * controller before the base cleanup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.web.WebJsHelper;
import com.obraren.sceneadsdk.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.obraren.sceneadsdk.base.common.BaseWebInterface;
import com.obraren.sceneadsdk.base.common.WebViewContainer;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 网页交互对象，处理页面请求并将结果回调给 JS
 */
public class WebAdBridge extends BaseWebInterface implements ObjectCallback {

    /**
     * Owned by this bridge: it is created with the bridge as its callback, then released and set
     * to null in destroy.
     */
    private AppOfferController helper;

    public WebAdBridge(Context context, WebView webview, WebViewContainer callback) {
        super(context, webview, callback);
        helper = new AppOfferController(context, this);
    }

    @Override
    public void invoke(Object... args) {
        LogUtils.logd(AppPrefs.getStringValue(""),
                args.length == 0 ? AppPrefs.getStringValue("") : (String) args[0]);
        DWebView webView = (DWebView) webViewReference.get();
        // Once the web view is gone, the result is dropped without error.
        if (webView == null) {
            return;
        }
        String js = WebJsHelper.buildJsCall(AppPrefs.getStringValue(""), args);
        WebJsHelper.evaluateJs(webView, js);
    }

    public void handleAction(JSONObject action) {
        LogUtils.logd(AppPrefs.getStringValue(""),
                AppPrefs.getStringValue(""));
        if (action == null) {
            return;
        }
        String type = action.optString(AppPrefs.getStringValue(""));
        if (type == null) {
            return;
        }
        // Types are compared in order and the first match wins. An unmatched type does nothing.
        if (type.equals(AppPrefs.getStringValue(""))) {
            helper.handleQuery();
        } else if (type.equals(AppPrefs.getStringValue(""))) {
            String value = action.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(value)) {
                // The value reaches the controller only from the permission result callback,
                // through runWhenGrantedSingle.
                PermissionRequestActivity.requestPermissions(mContext, new String[]{AppPrefs.getStringValue("")}, (granted, alwaysDenied) -> runWhenGrantedSingle(value, granted, alwaysDenied));
            }
        } else if (type.equals(AppPrefs.getStringValue(""))) {
            String value = action.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(value)) {
                helper.handleValue(value);
            }
        } else if (type.equals(AppPrefs.getStringValue(""))) {
            String value = action.optString(AppPrefs.getStringValue(""));
            if (!TextUtils.isEmpty(value)) {
                helper.handleEvent(value);
            }
        } else if (type.equals(AppPrefs.getStringValue(""))) {
            String firstValue = action.optString(AppPrefs.getStringValue(""));
            String secondValue = action.optString(AppPrefs.getStringValue(""));
            // Both values must be non-empty before the permission is even requested.
            if (!TextUtils.isEmpty(secondValue) && !TextUtils.isEmpty(firstValue)) {
                PermissionRequestActivity.requestPermissions(mContext, new String[]{AppPrefs.getStringValue("")}, (granted, alwaysDenied) -> runWhenGranted(firstValue, secondValue, granted, alwaysDenied));
            }
        }
    }

    public void handleItems(JSONObject payload) {
        LogUtils.logd(AppPrefs.getStringValue(""),
                AppPrefs.getStringValue(""));

        if (payload == null) {
            return;
        }
        JSONArray items = payload.optJSONArray(AppPrefs.getStringValue(""));
        if (items == null) {
            return;
        }
        // The list is sized to the array, but non-object entries are skipped, so it may end up
        // shorter or empty.
        List<AppOfferInfo> infos = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                AppOfferInfo info = new AppOfferInfo();
                info.setName(item.optString(AppPrefs.getStringValue("")));
                info.setLink(item.optString(AppPrefs.getStringValue("")));
                info.setDesc(item.optString(AppPrefs.getStringValue("")));
                infos.add(info);
            }
        }
        // The whole list is handed over at once, even when it is empty.
        helper.setAppOffers(infos);
    }

    private void runWhenGrantedSingle(String param, Boolean granted, Boolean alwaysDenied) {
        if (granted) {
            helper.handleGrantedValue(param);
        } else {
            // Denial is reported to the page with one of two AppPrefs strings, chosen by whether
            // the permission is always denied.
            invoke(AppPrefs.getStringValue(alwaysDenied ? "" : ""));
        }
    }

    private void runWhenGranted(String param1, String param2, Boolean granted, Boolean alwaysDenied) {
        if (granted) {
            helper.handleGrantedPair(param1, param2);
        } else {
            invoke(AppPrefs.getStringValue(alwaysDenied ? "" : ""));
        }
    }

    @Override
    public void destroy() {
        // The null check lets destroy run more than once without touching a released controller.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }
        super.destroy();
    }
}
