/*
 * Reports custom analytics events through SensorsDataAPI: each static method builds a fresh
 * JSONObject of properties from its arguments and hands it, with a fixed event name, to
 * SensorsDataAPI.sharedInstance().track. The methods share no state and can be called in any
 * order. A JSONException while filling the properties is caught and printed, so that event is not
 * sent and the caller sees no error.
 */
package com.obraren.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策自定义事件上报
 */
public class SensorsEvents {

    /**
     * 应用内点击
     *
     * @param pageName 页面名称
     * @param region 点击区域
     */
    public static void trackAppClick(String pageName, String region) {
        try {
            JSONObject properties = new JSONObject();
            // The click region argument is sent under the ck_module property, not under a key
            // named after the region.
            properties.put("page_name", pageName);
            properties.put("ck_module", region);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户权限授权
     *
     * @param permissionType 权限类型
     * @param permissionState 授权情况 authority_state
     */
    public static void trackPermission(String permissionType, String permissionState) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("authority_type", permissionType);
            properties.put("authority_state", permissionState);
            SensorsDataAPI.sharedInstance().track("permission_authority", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户登录
     *
     * @param loginType 登录渠道
     * @param isLogin 是否登录
     */
    public static void trackLogIn(String loginType, boolean isLogin) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("log_in_type", loginType);
            // isLogin is put as a JSON boolean, while every other property sent by this class is a
            // string.
            properties.put("is_log_in", isLogin);
            SensorsDataAPI.sharedInstance().track("log_in", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pv 系统页面访问
     */
    public static void trackPageView(String pageName) {
        try {
            JSONObject properties = new JSONObject();
            // Uses the same page_name property key as trackAppClick, so page views and clicks can
            // be matched on it.
            properties.put("page_name", pageName);
            SensorsDataAPI.sharedInstance().track("page_view", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 壁纸状态
     * @param wallpaperShowState 壁纸状态
     */
    public static void trackWallpaper(String wallpaperShowState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("wallpaper_state", wallpaperShowState);
            SensorsDataAPI.sharedInstance().track("wallpaper", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //弹框
    /**
     * 弹窗展现
     */
    public static void trackPopShow(String title) {

        try {
            JSONObject properties = new JSONObject();
            // Both pop methods take the title key from ParamKeys, so the show and click events
            // carry the title under the same property.
            properties.put(ParamKeys.POP_TITLE, title);
            SensorsDataAPI.sharedInstance().track("PopShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗点击
     */
    public static void trackPopClick(String popTitle, String buttonEle) {

        try {
            JSONObject properties = new JSONObject();
            properties.put(ParamKeys.POP_TITLE, popTitle);
            properties.put(ParamKeys.POP_BUTTON_ELEMENT, buttonEle);
            // The literal event names PopShow and PopClick equal EventNames.POP_SHOW and
            // EventNames.POP_CLICK; keep them in step if either changes.
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
