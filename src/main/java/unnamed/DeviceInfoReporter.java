/*
 * Builds a bid request describing one ad slot, the app and the device, serialises it with fastjson
 * and posts it as JSON to a url on NetUtils.getHost. The reply is parsed into BidResponse and
 * passed to the caller's listener, and network errors go to onFail with the error message. The
 * single shared instance is created lazily through the holder class.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.JsonNetRequest;
import com.obraren.sceneadsdk.base.net.NetUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoReporter extends BaseNetRequest {

    /**
     * 静态内部类实现单例模式
     */
    public static DeviceInfoReporter getInstance() {
        // The holder class is initialised on first call, and JVM class initialisation creates the
        // instance once.
        return SingletonHolder.instance;
    }

    private DeviceInfoReporter() {
        super(SceneAdSdk.getApplication());
    }

    @Override
    protected String getFunName() {
        return null;
    }

    /**
     * 上报设备信息
     */
    public final void reportDeviceInfo(String appId, String slotId, String buid, ICommonRequestListener<BidResponse> requestListener) {
        // Each call builds a fresh request holding one impression, tagged with the slot id and
        // sized to the app screen.
        BidRequest mBidRequest = new BidRequest();
        // 广告位
        List<BidRequest.Impression> impressionList = new ArrayList<>();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = AppPrefs.getStringValue("");
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = slotId;
        impressionList.add(impression);
        mBidRequest.impressions = impressionList;
        // app
        BidRequest.App app = new BidRequest.App();
        app.id = appId; // 应用appId
        app.packageName = AppUtils.getAppPackageName(); // 应用包名
        app.name = AppUtils.getAppName();
        mBidRequest.app = app;
        // device
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = Machine.getUserAgentWeb();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // 网络类型
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) { // 有线网络
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) { // WIFI
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }

        // Device identifiers (IMEI, OAID, device id) go into device and its ext. Geo country, os,
        // mac and imsi are filled from AppPrefs strings.
        device.imei = Machine.getIMEI(SceneAdSdk.getApplication());

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = AppPrefs.getStringValue("");
        device.geo = geo;
        device.manufacturer = Build.MANUFACTURER;// 设备品牌
        device.model = Build.MODEL;// 设备型号
        device.os = AppPrefs.getStringValue("");
        device.osVersion = Build.VERSION.RELEASE;// 设备操作系统版本号
        device.mac = AppPrefs.getStringValue("");
        device.imsi = AppPrefs.getStringValue("");

        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SceneAdSdk.getMdidInfo().getOaid();
        deviceExt.deviceId = NetUtils.getDeviceId(SceneAdSdk.getApplication());

        device.ext = deviceExt;

        mBidRequest.device = device;

        BidRequest.BidExt ext = new BidRequest.BidExt();
        ext.buyerUid = buid;
        mBidRequest.ext = ext;

        // The url joins the host with two path parts read from AppPrefs.
        String url = NetUtils.joinUrl(NetUtils.getHost(), AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
        // fastjson output is reparsed into an org.json JSONObject because the request builder
        // takes that type. If that reparse throws JSONException, no request is sent and the
        // listener is never called.
        String jsonString = JSON.toJSONString(mBidRequest);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            ((JsonNetRequest) JsonNetRequest.builder(mContext).url(url)
                    .json(jsonObject)
                    .method(1)
                    .success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            BidResponse bidResponse = JSON.parseObject(response.toString(), BidResponse.class);
                            requestListener.onSuccess(bidResponse);
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only the message is forwarded, so the listener gets no status code.
                            requestListener.onFail(error.getMessage());
                        }
                    })
                    .build()).send();
        } catch (JSONException e) {
        }
    }


    private static class SingletonHolder {
        private static final DeviceInfoReporter instance = new DeviceInfoReporter();
    }
}
