/*
 * Server response whose JSON data field Gson maps into a CmGameSdkInfo, read through getSdkInfo.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

public class SdkInfoResponse extends ServerResponse {

    @SerializedName("data")
    private CmGameSdkInfo sdkInfo;

    public CmGameSdkInfo getSdkInfo() {
        return sdkInfo;
    }
}
