package unnamed;

import org.json.JSONObject;

public  interface JsonCallback {

    /**
     * 回调 JSON 数据
     * @param jsonObject 回调的数据
     */
    void onResult(JSONObject jsonObject);
}
