/*
 * Fastjson-mapped result that carries a connection error code string and the related WifiConfig.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ConnectionResponse {
    @JSONField(name = "connectionErrorCode")
    public String connectionErrorCode;
    @JSONField(name = "connectBean")
    public WifiConfig connectBean;

}
