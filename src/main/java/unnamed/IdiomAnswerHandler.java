package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchParamsHelper;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

/**
 * 成语答题处理器类
 * 继承自 BaseLaunchHandler，处理成语答题相关操作
 * <p>
 * 处理流程：
 * 1. 解析 JSON 数据包
 * 2. 检查标识字段是否匹配
 * 3. 提取数据信息
 * 4. 通过 ISupportService 启动成语答题界面
 */
import org.json.JSONObject;

public class IdiomAnswerHandler extends BaseLaunchHandler {

    /**
     * 处理成语答题操作
     * <p>
     * 处理步骤：
     * 1. 解析 JSON 数据包
     * 2. 检查标识字段是否匹配
     * 3. 提取数据信息
     * 4. 构建启动参数
     * 5. 通过 ISupportService 启动成语答题界面
     *
     * @param context 上下文环境
     * @param data    JSON 格式的数据包
     * @return 如果处理成功返回 true，否则返回 false
     */
    @Override
    public boolean canHandle(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            String type = json.optString(AppPrefs.getStringValue(""));

            // 检查是否为成语答题操作
            if (!TextUtils.isEmpty(type) && type.equals(AppPrefs.getStringValue(""))) {
                // 构建启动意图参数
                Intent params = new Intent();
                LaunchParamsHelper.putParams(params, json.optJSONObject(AppPrefs.getStringValue("")));
                LaunchParamsHelper.putExtra(params, AppPrefs.getStringValue(""), null);

                // 通过 ISupportService 启动成语答题界面
                ServiceManager.getService(ISupportService.class)
                        .launchIdiomAnswer(context, params);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
