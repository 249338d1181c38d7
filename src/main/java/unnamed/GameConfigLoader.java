/*
 * Fetches four kinds of game SDK configuration: game info, ad config, classify tabs and quit
 * recommendations. Each fetch is handed to a0.b as a task named by L(). A parsed result replaces
 * the matching value in CmGameInfoHolder and is written to a cache file under the directory from
 * i.a(s.g()). Game info and tabs are replaced only when their Gson JSON differs from the held
 * data, and then a local broadcast announces the change. Ad config and quit recommendations are
 * replaced whenever the response is non-empty, and no broadcast is sent for them.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.utils.a0;
import com.cmcm.cmgame.utils.d0;
import com.cmcm.cmgame.utils.i;
import com.cmcm.cmgame.utils.s;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameConfigLoader {

    /**
     * Both URLs are built once, when the class loads, from s.b(). If s.b() returns null, the
     * concatenation yields "null/xyx_sdk/...", which fails the http check in the fetch methods.
     */
    private static final String GAME_INFO_URL = s.b() + "/xyx_sdk/config/get_game_info";
    private static final String CLASSIFY_TABS_URL = s.b() + "/xyx_sdk/config/get_classify_tabs";


    /**
     * 获取游戏信息数据
     */
    public static void fetchGameInfo() {
        final String url = GAME_INFO_URL;
        // An empty or non-http(s) URL is logged and nothing is scheduled.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"))) {
            Log.i("gamesdk_GameData", "getGameData error and url: " + url);
            return;
        }
        a0.b(new a0.c_2() {
            @Override
            public String L() {
                return "getGameData";
            }

            @Override
            public void run() {
                try {
                    // 设置请求参数，包含app_id、ver和uid字段
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("app_id", s.E());
                    params.put("ver", 0);
                    params.put("uid", Long.toString(s.C()));
                    // d0.a sends the request and parses the reply into SdkInfoResponse; a null
                    // result is logged as a failed request below.
                    SdkInfoResponse sdkResponse = d0.a(url, params, SdkInfoResponse.class);
                    if (sdkResponse != null) {
                        if (sdkResponse.isSuccess()) {
                            // 更新游戏信息
                            CmGameSdkInfo sdkInfo = CmGameInfoHolder.getSdkInfo();
                            CmGameSdkInfo netInfo = sdkResponse.getSdkInfo();
                            // Held and fetched data are compared by their Gson JSON text. Equal
                            // text means nothing is stored, written or broadcast.
                            if (!TextUtils.equals(new Gson().toJson(sdkInfo), new Gson().toJson(netInfo))) {
                                Log.i("gamesdk_GameData", "getGameData success and net data is not equal to local data");
                                // The object is flagged as remote before it is stored in the
                                // holder and serialized for the cache file.
                                netInfo.setFromRemote(true);
                                CmGameInfoHolder.setSdkInfo(netInfo);
                                File baseFile = i.a(s.g());
                                // When no cache directory is available, only the file write is
                                // skipped; the holder update and broadcast still happen.
                                if(baseFile != null){
                                    i.c(com.cmcm.cmgame.utils.i0.a(baseFile.getPath()) + "cmgamenetinfo.json", new Gson().toJson(netInfo));
                                }
                                // 发送通知
                                LocalBroadcastManager.getInstance(s.g()).sendBroadcast(
                                        new Intent("action_game_info_update"));
                            } else {
                                Log.i("gamesdk_GameData","getGameData success and net data is equal to local data");
                            }
                        } else {
                            // The server answered but reported failure; its code is logged and the
                            // held data is left as it is.
                            Log.e("gamesdk_GameData", "Request " + url + " error and ret:" + sdkResponse.getCommon().getCode());
                        }
                    } else {
                        Log.e("gamesdk_GameData", "Request " + url + " error");
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetGameData error", e);
                }
            }
        });
    }

    /**
     * 获取广告位置配置信息
     */
    public static void fetchGameAdConfig(String appID, boolean fromDefault) {
        String adConfigUrl;
        // fromDefault selects the shared default path; otherwise appID becomes a path segment as
        // given, so a null appID produces a "null" segment.
        if (fromDefault) {
            adConfigUrl = "https://superman.cmcm.com/gamesdk/default/cmgamesdk_ad_config.json";
        } else {
            adConfigUrl = "https://superman.cmcm.com/gamesdk/" + appID + "/cmgamesdk_ad_config.json";
        }
        final String url = adConfigUrl;
        a0.b(new a0.c_2() {
            @Override
            public String L() {
                return "getGameAdConfigData";
            }

            @Override
            public void run() {
                try {
                    String response = d0.b(url, null, null);
                    Log.i("gamesdk_GameData", "getGameAdConfigData got response:" + response.length());
                    if (!TextUtils.isEmpty(response)) {
                        // The whole response is parsed as one CmGameAdConfig and always replaces
                        // the held config. No comparison is made and no broadcast is sent.
                        CmGameAdConfig config = new Gson().fromJson(response, CmGameAdConfig.class);
                        config.setFromRemote(true);
                        CmGameInfoHolder.setAdConfig(
                                config);
                        File baseFile = i.a(s.g());
                        if(baseFile != null){
                            // The raw response text is cached here, not a re-serialized object as
                            // in the game info and tabs fetches.
                            i.c(com.cmcm.cmgame.utils.i0.a(baseFile.getPath()) + "cmgamenet_ad_config.json", response);
                        }
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetGameAdConfigData error", e);
                }
            }
        });
    }

    /**
     * 获取游戏分类信息数据，主要指获取tabs
     */
    public static void fetchClassifyTabs() {
        // Follows the same request, compare, store, cache and broadcast steps as fetchGameInfo,
        // using the tabs URL, the tabs cache file and its own broadcast action.
        final String url = CLASSIFY_TABS_URL;
        if (TextUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"))) {
            Log.i("gamesdk_GameData", "getGameClassifyData error and url: " + url);
            return;
        }
        a0.b(new a0.c_2() {
            @Override
            public String L() {
                return "getGameClassifyData";
            }

            @Override
            public void run() {
                try {
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("app_id", s.E());
                    params.put("ver", 0);
                    params.put("uid", Long.toString(s.C()));
                    ClassifyTabsResponse tabsResponse = d0.a(url, params, ClassifyTabsResponse.class);
                    if (tabsResponse != null) {
                        if (tabsResponse.isSuccess()) {
                            // 更新分类信息
                            CmGameClassifyTabsInfo info = CmGameInfoHolder.getClassifyTabsInfo();
                            CmGameClassifyTabsInfo netInfo = tabsResponse.getTabsInfo();
                            if (!TextUtils.equals(new Gson().toJson(info), new Gson().toJson(netInfo))) {
                                Log.i("gamesdk_GameData","getGameClassifyData success and net data is not equal to local data");
                                netInfo.setFromRemote(true);
                                CmGameInfoHolder.setClassifyTabsInfo(netInfo);
                                File baseFile = i.a(s.g());
                                if(baseFile != null){
                                    i.c(com.cmcm.cmgame.utils.i0.a(baseFile.getPath()) + "cmgamenet_classify_info.json", new Gson().toJson(netInfo));
                                }
                                // 发送通知
                                LocalBroadcastManager.getInstance(s.g()).sendBroadcast(
                                        new Intent("action_game_classify_tabs_info_update"));
                            } else {
                                Log.i("gamesdk_GameData","getGameClassifyData success and net data is equal to local data");
                            }
                        } else {
                            Log.e("gamesdk_GameData", "Request " + url + " error and ret:" + tabsResponse.getCommon().getCode());
                        }
                    } else {
                        Log.e("gamesdk_GameData", "Request " + url + " error");
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetGameClassifyData error", e);
                }
            }
        });
    }

    public static void fetchQuitRecommendInfo(String appID, boolean fromDefault) {
        String quitRecommendInfoUrl;
        if(fromDefault){
            quitRecommendInfoUrl = "https://superman.cmcm.com/gamesdk/default/cmgamesdk_quit_recommend_info.json";
        } else{
            quitRecommendInfoUrl = "https://superman.cmcm.com/gamesdk/" + appID + "/cmgamesdk_quit_recommend_info.json";
        }

        final String url = quitRecommendInfoUrl;
        a0.b(new a0.c_2() {
            @Override
            public String L() {
                return "getQuitRecommendInfoData";
            }

            @Override
            public void run() {
                try {
                    String response = d0.b(url, null, null);
                    Log.i("gamesdk_GameData", "getQuitRecommendInfoData got response:" + response.length());
                    if (!TextUtils.isEmpty(response)) {
                        // The TypeToken keeps the List element type at run time so Gson can build
                        // QuitRecommendItemBean objects from the top-level JSON array.
                        Type quitList = new TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>>() {}.getType();
                        List<CmQuitRecommendInfo.QuitRecommendItemBean> quitGameList = new Gson().fromJson(response, quitList);
                        // A new holder object wraps the parsed list, so the previous quit
                        // recommendation info is replaced whole.
                        CmQuitRecommendInfo quitRecommendInfo = new CmQuitRecommendInfo();
                        quitRecommendInfo.setFromRemote(true);
                        quitRecommendInfo.setQuitGameList(quitGameList);
                        CmGameInfoHolder.setQuitRecommendInfo(quitRecommendInfo);
                        File baseFile = i.a(s.g());
                        if(baseFile != null){
                            i.c(com.cmcm.cmgame.utils.i0.a(baseFile.getPath()) + "cmgamenet_quit_recommend_info.json", response);
                        }
                    }
                } catch (Exception e) {
                    Log.e("gamesdk_GameData", "GetQuitRecommendInfoData error", e);
                }
            }
        });
    }


}
