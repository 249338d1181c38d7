/*
 * Gson model of a server reply. A reply counts as successful when the ret code in its resp_common
 * block is 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器响应数据
 */
public class ServerResponse {

    @SerializedName("resp_common")
    private CommonResponse common;

    public CommonResponse getCommon() {
        return common;
    }

    public boolean isSuccess() {
        // A reply with no resp_common block leaves common null, so this line throws
        // NullPointerException.
        return common.code == 0;
    }

    public static class CommonResponse {

        @SerializedName("ret")
        private int code;

        public int getCode() {
            return code;
        }
    }
}
