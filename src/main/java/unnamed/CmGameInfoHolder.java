/*
 * Keeps process-wide static snapshots of game SDK data: the game list info, the classification
 * tabs, the ad config and the quit-recommend info. Setters fill these snapshots and getters read
 * them. Each setter is synchronized and ignores null input; the first three setters also ignore
 * input whose list is null or empty. A setter replaces a held value only when none is held yet or
 * when the new value reports isFromRemote(), so a remote copy can overwrite an earlier one but a
 * non-remote copy never replaces an existing value. The plain getters are unsynchronized reads,
 * and getQuitRecommendList builds a fallback list when nothing usable is held.
 */
package unnamed;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class CmGameInfoHolder {

    private static CmGameSdkInfo sdkInfo;
    private static CmGameClassifyTabsInfo classifyTabsInfo;
    private static CmGameAdConfig adConfig;
    private static CmQuitRecommendInfo quitRecommendInfo;


    public static CmGameSdkInfo getSdkInfo() {
        return sdkInfo;
    }

    /**
     * Searches the list from com.cmcm.cmgame.a.g() one game at a time and returns the first game
     * whose id matches, or null if the list is null or nothing matches. TextUtils.equals is used,
     * so a null gid matches only a game whose id is also null.
     */
    public static GameInfo findGameById(String gid) {
        if (com.cmcm.cmgame.a.g() != null) {
            for (GameInfo game : com.cmcm.cmgame.a.g()) {
                if (TextUtils.equals(gid, game.getGameId())) {
                    return game;
                }
            }
        }
        return null;
    }

    public static synchronized void setAdConfig(CmGameAdConfig adConfig) {
        if (adConfig == null) {
            return;
        }
        if (adConfig.getAdConfig() == null || adConfig.getAdConfig().size() == 0) {
            return;
        }

        if (CmGameInfoHolder.adConfig == null || adConfig.isFromRemote()) {
            CmGameInfoHolder.adConfig = adConfig;
        }
    }

    public static synchronized void setClassifyTabsInfo(CmGameClassifyTabsInfo classifyTabsInfo) {
        if (classifyTabsInfo == null) {
            return;
        }
        if (classifyTabsInfo.getTabs() == null || classifyTabsInfo.getTabs().size() == 0) {
            return;
        }

        if (CmGameInfoHolder.classifyTabsInfo == null || classifyTabsInfo.isFromRemote()) {
            CmGameInfoHolder.classifyTabsInfo = classifyTabsInfo;
        }
    }

    public static synchronized void setSdkInfo(CmGameSdkInfo sdkInfo) {
        if (sdkInfo == null) {
            return;
        }

        if (sdkInfo.getGameList() == null || sdkInfo.getGameList().size() == 0) {
            return;
        }

        if (CmGameInfoHolder.sdkInfo == null || sdkInfo.isFromRemote()) {
            CmGameInfoHolder.sdkInfo = sdkInfo;
        }
    }

    public static synchronized void setQuitRecommendInfo(CmQuitRecommendInfo quitRecommendInfo) {
        if (quitRecommendInfo == null) {
            return;
        }

        // Unlike the other setters, this one has no list check, so an info whose quit list is null
        // or empty can still be stored.
        if (CmGameInfoHolder.quitRecommendInfo == null || quitRecommendInfo.isFromRemote()) {
            CmGameInfoHolder.quitRecommendInfo = quitRecommendInfo;
        }
    }

    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> getQuitRecommendList() {
        if (quitRecommendInfo != null && quitRecommendInfo.getQuitGameList() != null && quitRecommendInfo.getQuitGameList().size() > 0) {
            return quitRecommendInfo.getQuitGameList();
        }

        // Taken only when the held info is missing or its list is null or empty.
        List<CmQuitRecommendInfo.QuitRecommendItemBean> quitGameList = com.cmcm.cmgame.gamedata.e.g();
        CmQuitRecommendInfo quitRecommendInfo = new CmQuitRecommendInfo();
        quitRecommendInfo.setQuitGameList(quitGameList);
        CmGameInfoHolder.setQuitRecommendInfo(quitRecommendInfo);
        // Reads the static field, not the local object. If the setter kept an earlier holder, that
        // holder's list (null or empty) is returned instead of the fallback list.
        return CmGameInfoHolder.quitRecommendInfo.getQuitGameList();
    }


    public static CmGameClassifyTabsInfo getClassifyTabsInfo() {
        return classifyTabsInfo;
    }

    public static CmGameAdConfig getAdConfig() {
        return adConfig;
    }

}
