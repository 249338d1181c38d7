/*
 * Keeps a game token for the signed-in account and refreshes it from the server using the login
 * token. getGameToken returns whatever token is stored when it is called. When no token is stored,
 * or no fetch has succeeded in the last hour of this process, it also starts requestGameToken. A
 * good response is written back by saveToken under the same keys both readers use. Failed
 * responses go through retryRequest, whose static retryCount limits a chain of retries to three.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.GameTokenBean;
import com.cmcm.cmgame.bean.ResponseBean;
import com.cmcm.cmgame.bean.TokenGetBean;
import com.cmcm.cmgame.report.j;
import com.cmcm.cmgame.utils.a0;
import com.cmcm.cmgame.utils.d0;
import com.cmcm.cmgame.utils.h;
import com.cmcm.cmgame.utils.t;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GameTokenManager {

    /**
     * 游戏token最小有效时间，30天
     */
    private static final long MIN_EFFECTIVE_TIME = 30 * 24 * 60 * 60L;

    private static int retryCount = 0;

    /**
     * Wall-clock milliseconds of the last successful fetch; it stays 0 until one succeeds in this
     * process, so the first check always asks for a new token.
     */
    private static long lastRequestTime = 0;

    /**
     * 获取本地保存的游戏token，必要时重新请求
     */
    public static String getGameToken() {
        if (TextUtils.isEmpty(GameAccountManager.getInstance().getLoginToken())) {
            //p  该账户是未登录账户
            GameAccountManager.getInstance().initAccount();
            return null;
        }
        String gameToken = t.b("cmcp", null);
        long expireTime = t.e("cmcp-expire-time", 0L);
        long curTimeSecs = System.currentTimeMillis() / 1000;
        Log.d("gamesdk_token", "getGameToken isLogin: " + GameAccountManager.getInstance().isLogin() + " hasGameToken: " + !TextUtils.isEmpty(gameToken) + " expireTime: " + expireTime + " curTimeSecs: " + curTimeSecs);
        // The value returned is the one read before requestGameToken runs, so the caller may get
        // an old token or null, and anything newly saved appears on a later call.
        if (TextUtils.isEmpty(gameToken) || isTokenExpired()) {
            //p 当没有token或者距上次请求已超过1小时，重新请求一次
            requestGameToken();
        }

        return gameToken;
    }


    static void retryRequestToken() {

        retryRequest();
    }

    /**
     * 通过登录token换取新的token数据
     */
    public static void requestGameToken() {
        String cacheToken = t.b("cmcp", "");
        long expireTime = t.e("cmcp-expire-time", -1L);
        long curTimeSecs = System.currentTimeMillis() / 1000;
        long diffExpired = expireTime - curTimeSecs;
        String loginToken = GameAccountManager.getInstance().getLoginToken();
        // True only when the stored expiry is more than 30 days away: an expiry 40 days ahead
        // gives 3,456,000 − 2,592,000 > 0. With no stored expiry (-1) it is false. It is used only
        // in log output.
        boolean isTempGameToken = diffExpired - MIN_EFFECTIVE_TIME > 0;
        if (TextUtils.isEmpty(loginToken)) {
            Log.d("gamesdk_token", "requestH5GameToken token is null and isTempGameToken: " + isTempGameToken + " hasSavedGameToken: " + !TextUtils.isEmpty(cacheToken));
            return;
        }

        // The request is wrapped in a task named initGameAccountInfo and handed to a0.b;
        // loginToken and isTempGameToken are captured from above.
        a0.b(new a0.c_2() {
            @Override
            public String L() {
                return "initGameAccountInfo";
            }

            @Override
            public void run() {
                TokenGetBean tokenGetBean = new TokenGetBean();
                tokenGetBean.setApp_id(com.cmcm.cmgame.a.d().c());
                tokenGetBean.setToken(loginToken);
                List<String> channelList = new ArrayList<>();
                channelList.add("cmcp");
                tokenGetBean.setChannel_id(channelList);
                String content = h.c(tokenGetBean);
                String url = GamePayApi.getTokenUrl();
                try {
                    Log.d("gamesdk_token", "getTokenUrl: " + url);
                    String response = d0.b(url, null, content);
                    ResponseBean res = h.a(new TypeToken<ResponseBean>() {
                    }, response);

                    if (res != null && res.isSuccess()) {
                        Map<String, GameTokenBean> gameResultBean = res.getData();
                        // The data map is keyed by channel id, so only the "cmcp" entry that was
                        // requested is used; a missing map or entry counts as a failure.
                        GameTokenBean gameTokenBean = gameResultBean == null ? null : gameResultBean.get("cmcp");
                        if (gameTokenBean != null) {
                            String gameToken = gameTokenBean.getGame_token();
                            long expireTime = gameTokenBean.getExpire_time();
                            Log.d("gamesdk_token", "saveGameTokenToLocal isTempGameToken: " + isTempGameToken + " hasGameToken: " + !TextUtils.isEmpty(gameToken) + " expire_time: " + expireTime);
                            //p 把token和过期时间记录下
                            saveToken(gameTokenBean);
                            //p 记录最后一次请求时间
                            lastRequestTime = System.currentTimeMillis();
                        } else {
                            Log.d("gamesdk_token", "initGameAccountInfo fail response: " + response);
                            //p 上报请求失败
                            new j().m(3, 2, "请求到的数据为空");
                            retryRequestToken();
                        }
                    } else {
                        Log.d("gamesdk_token", "initGameAccountInfo fail2 response: " + response);
                        retryRequestToken();
                        //p 上报请求失败
                        new j().m(3, 1, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("gamesdk_token", "initGameAccountInfo fail3 e: " + e.getMessage());
                    retryRequestToken();
                    //p 上报请求异常
                    new j().m(3, 3, "请求异常");
                }

            }
        });
    }

    /**
     * 保存token到本地
     */
    private static void saveToken(GameTokenBean gameTokenBean) {
        if (gameTokenBean == null) {
            return;
        }
        t.g("cmcp", gameTokenBean.getGame_token());
        t.c("cmcp-expire-time", gameTokenBean.getExpire_time());
    }


    /**
     * Compares milliseconds: a last success at T and a call at T + 3,600,001 ms differ by more
     * than one hour's 3,600,000 ms, so this returns true.
     */
    private static boolean isTokenExpired() {
        long lastTime = System.currentTimeMillis();
        if (lastRequestTime == 0) {
            return true;
        }
        return (lastTime - lastRequestTime) > TimeUnit.HOURS.toMillis(1);
    }

    /**
     * Counts 0, 1 and 2 each increment and request again, so three retries are allowed; at 3 the
     * count returns to 0 without a request. A successful fetch leaves the count as it is.
     */
    private static void retryRequest() {
        if (retryCount < 3) {
            retryCount++;
            requestGameToken();
        } else {
            retryCount = 0;
        }
    }



}
