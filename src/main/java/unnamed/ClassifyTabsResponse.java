/*
 * A Gson response type whose JSON "data" object becomes the game classification tabs. The
 * remaining fields come from ServerResponse.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.google.gson.annotations.SerializedName;

public class ClassifyTabsResponse extends ServerResponse {

    @SerializedName("data")
    private CmGameClassifyTabsInfo tabsInfo;

    public CmGameClassifyTabsInfo getTabsInfo() {
        return tabsInfo;
    }
}
