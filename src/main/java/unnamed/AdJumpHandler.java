package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentHelper;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewStyle1Activity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.statistics.AdPathUrlHelper;

import org.json.JSONObject;

public class AdJumpHandler extends BaseActionHandler {

    @Override
    public boolean canHandle(Context context, String action) {

        try {
            JSONObject actionJson = new JSONObject(action);

            String type = actionJson.optString(com.obraren.app.b.a(""));
            JSONObject content = actionJson.optJSONObject(com.obraren.app.b.a(""));
            final String AD_JUMP = com.obraren.app.b.a("");

            if (TextUtils.isEmpty(type) || !type.equals(AD_JUMP) || content == null) {
                return false;
            }

            int style = content.optInt(com.obraren.app.b.a(""));
            //跳转通用参数
            Intent intent = new Intent();
            intent.putExtra(com.obraren.app.b.a(""), style);
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            String url = content.optString(com.obraren.app.b.a(""));
            intent.putExtra(com.obraren.app.b.a(""), url);
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), true));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), false));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), false));
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), false));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), false));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), false));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), true));
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a(""), false));
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));
            String sceneAdId = content.optString(com.obraren.app.b.a(""));
            String positionId = content.optString(com.obraren.app.b.a(""));
            intent.putExtra(com.obraren.app.b.a(""), sceneAdId);
            intent.putExtra(com.obraren.app.b.a(""), positionId);

            SceneAdPath sceneAdPath = new SceneAdPath(sceneAdId, positionId);
            String pathUrl = AdPathUrlHelper.addAdPathToUrl(url, sceneAdPath);
            intent.putExtra(com.obraren.app.b.a(""), pathUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(com.obraren.app.b.a(""), content.optBoolean(com.obraren.app.b.a("")));
            LaunchIntentHelper.applyExtras(intent, content);

            LaunchIntentHelper.putStringExtra(intent, com.obraren.app.b.a(""), url);

            if (style == 1) {
                Class c = CommonWebViewStyle1Activity.class;
                intent.setClass(context, c);
                intent.putExtra(com.obraren.app.b.a(""), false);
                intent.putExtra(com.obraren.app.b.a(""), false);
            } else {
                String adType = content.optString(com.obraren.app.b.a(""));
                if (com.obraren.app.b.a("").equals(adType)) {
                    intent.putExtra(com.obraren.app.b.a(""), content.optString(com.obraren.app.b.a("")));

                    Class<?> detailActivity = ServiceLocator.getService(IJPushService.class).getDetailActivity();
                    intent.setClass(context, detailActivity);
                } else {
                    intent.setClass(context, CommonWebViewActivity.class);
                }
            }
            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
