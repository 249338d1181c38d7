package unnamed;

import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密配置解析器
 * <p>
 * 核心功能：
 * 1. RSA 解密加密的配置数据
 * 2. 解析和提取配置项
 * 3. 调试日志记录
 * <p>
 * 解密流程：
 * 1. 获取加密的配置字符串
 * 2. 使用 RSA 私钥解密
 * 3. 解析 JSON 格式的配置
 * 4. 提取各个配置项
 * <p>
 * 调试日志仅在 Debug 模式输出
 * <p>
 * 使用示例：
 * 1. 解密配置：
 * String plain = EncryptedConfigParser.decrypt(encrypted);
 * <p>
 * 2. 解析配置映射：
 * Map<String, List<String>> map = EncryptedConfigParser.parseEncryptedMap(json);
 * <p>
 * 3. 记录解密日志：
 * EncryptedConfigParser.logDecryptedJson("payload");
 */
public class EncryptedConfigParser {

    /**
     * RSA 私钥，用于解密配置
     */
    private static final String PRIVATE_KEY = AppPrefs.getStringValue("");

    /**
     * 使用 RSA 私钥解密加密的配置数据
     *
     * @param encrypteddata 加密的配置字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String encrypteddata) {
        return RSAUtils.decryptByPrivate(encrypteddata, PRIVATE_KEY);
    }

    /**
     * 解析加密的配置映射
     * <p>
     * 处理流程：
     * 1. 解析 JSON 对象
     * 2. 遍历所有的键
     * 3. 获取每个键对应的加密值
     * 4. 解密并解析值
     * 5. 构建结果映射
     *
     * @param context JSON 格式的加密配置
     * @return 解析后的配置映射
     */
    public static Map<String, List<String>> parseEncryptedMap(String context) {
        Map<String, List<String>> map = new HashMap<>();
        if (TextUtils.isEmpty(context)) {
            return map;
        }

        try {
            JSONObject jSONObject = new JSONObject(context);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String str = keys.next();
                String value = jSONObject.optString(str);
                List<String> items = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptedValue = decrypt(value);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        items.addAll(parseItems(decryptedValue));
                    }
                }
                map.put(str, items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 解析配置项
     * <p>
     * 从解密后的 JSON 中依次取出四个字段（缺失时为空字符串）
     *
     * @param decryptedValue 解密后的 JSON 字符串
     * @return 配置项列表
     */
    private static List<String> parseItems(String decryptedValue) {
        List<String> items = new ArrayList<>();
        try {
            JSONObject decryptedJson = new JSONObject(decryptedValue);

            String firstItem = decryptedJson.optString(AppPrefs.getStringValue(""), "");
            String secondItem = decryptedJson.optString(AppPrefs.getStringValue(""), "");
            String thirdItem = decryptedJson.optString(AppPrefs.getStringValue(""), "");
            String fourthItem = decryptedJson.optString(AppPrefs.getStringValue(""), "");

            items.add(firstItem);
            items.add(secondItem);
            items.add(thirdItem);
            items.add(fourthItem);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * 记录解密后的 JSON 数据（仅在 Debug 模式下）
     * <p>
     * 处理流程：
     * 1. 检查是否为 Debug 模式
     * 2. 解析输入的 JSON 字符串
     * 3. 遍历所有的键
     * 4. 解密每个键对应的值
     * 5. 替换为解密后的 JSON 对象
     * 6. 输出到日志
     *
     * @param context JSON 格式的加密数据
     */
    public static void logDecryptedJson(String context) {
        // 仅在 Debug 模式下记录
        if (!SceneAdSdk.isDebug()) {
            return;
        }

        if (TextUtils.isEmpty(context)) {
            LogUtils.logw(null, AppPrefs.getStringValue(""));
            return;
        }

        try {
            JSONObject jSONObject = new JSONObject(context);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String str = keys.next();
                String value = jSONObject.optString(str);
                if (!TextUtils.isEmpty(value)) {
                    String decryptedValue = decrypt(value);
                    jSONObject.put(str, new JSONObject(decryptedValue));
                }
            }

            String jsonString = jSONObject.toString();
            LogUtils.logi(null, AppPrefs.getStringValue("") + jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            // 输出空对象
            JSONObject jSONObject = new JSONObject();
            String jsonString = jSONObject.toString();
            LogUtils.logi(null, AppPrefs.getStringValue("") + jsonString);
        }
    }
}
