package unnamed;

import com.obraren.app.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报工具类
 * 每个方法构建一个 JSON 对象并交给 EventUploader 上报
 * <p>
 * 上报方法：
 * <p>
 * 1. reportFlag(boolean flag)
 * - 上报单个布尔标志
 * <p>
 * 2. reportFlags(boolean flag1, boolean flag2, boolean flag3)
 * - 上报三个布尔标志
 * <p>
 * 3. reportMessage(String message)
 * - 上报文本消息
 * <p>
 * 4. reportStatus(String status)
 * - 将状态字符串映射为状态代码后上报
 * <p>
 * 5. reportToggle(boolean toggle)
 * - 上报开关状态
 * <p>
 * 6. reportText(String text)
 * - 上报文本
 */
public class EventReporter2 {

    /**
     * 上报三个布尔标志
     *
     * @param alpha            Alpha 标志
     * @param beta             Beta 标志
     * @param gamma_connection Gamma 标志
     */
    public static void reportFlags(boolean alpha, boolean beta, boolean gamma_connection) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppPrefs.getStringValue(""), alpha);
            json.put(AppPrefs.getStringValue(""), beta);
            json.put(AppPrefs.getStringValue(""), gamma_connection);
            EventUploader.upload(json, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报状态信息
     * <p>
     * 将状态字符串转换为状态代码并上报，
     * 不匹配任何已知状态时使用默认代码。
     *
     * @param status 状态字符串
     */
    public static void reportStatus(String status) {
        try {
            JSONObject json = new JSONObject();
            String statusCode = AppPrefs.getStringValue("");
            if (status.equals(AppPrefs.getStringValue(""))) {
                statusCode = AppPrefs.getStringValue("");
            } else if (status.equals(AppPrefs.getStringValue(""))) {
                statusCode = AppPrefs.getStringValue("");
            } else if (status.equals(AppPrefs.getStringValue(""))) {
                statusCode = AppPrefs.getStringValue("");
            }
            json.put(AppPrefs.getStringValue(""), statusCode);
            EventUploader.upload(json, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报文本消息
     *
     * @param message 消息文本
     */
    public static void reportMessage(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppPrefs.getStringValue(""), message);
            EventUploader.upload(json, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报开关状态
     *
     * @param isEnabled 功能是否启用
     */
    public static void reportToggle(boolean isEnabled) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppPrefs.getStringValue(""), isEnabled);
            EventUploader.upload(json, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报文本
     *
     * @param text 文本
     */
    public static void reportText(String text) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppPrefs.getStringValue(""), text);
            EventUploader.upload(json, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报单个布尔标志
     *
     * @param isOk 标志值
     */
    public static void reportFlag(boolean isOk) {
        try {
            JSONObject json = new JSONObject();
            json.put(AppPrefs.getStringValue(""), isOk);
            EventUploader.upload(json, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
