/*
 * Parses a JSON launch action and, when its type matches the ad-jump value, builds an Intent from
 * the action's content object and starts an activity. canHandle does all the work. It reads the
 * type and the content, then copies each content option into an extra that has a fixed default. It
 * appends an ad path, built from the scene ad id and the position id, to the url. It then picks
 * the target class from the style and the ad type. It returns true only after startActivity runs;
 * any exception is printed and reported as false.
 */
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

/**
 * Handles ad-jump launch actions and keeps no state between calls.
 */
public class AdJumpHandler extends BaseLaunchHandler {

    /**
     * Returns false without side effects when the action is not an ad jump, and true only once the
     * activity has been started.
     */
    @Override
    public boolean canHandle(Context context, String action) {

        try {
            // A malformed action string throws JSONException here, and the catch below turns it
            // into false.
            JSONObject actionJson = new JSONObject(action);

            String type = actionJson.optString(com.obraren.app.AppPrefs.getStringValue(""));
            JSONObject content = actionJson.optJSONObject(com.obraren.app.AppPrefs.getStringValue(""));
            final String AD_JUMP = com.obraren.app.AppPrefs.getStringValue("");

            // A missing type, a different type or a missing content object all leave the action to
            // another handler.
            if (TextUtils.isEmpty(type) || !type.equals(AD_JUMP) || content == null) {
                return false;
            }

            // optInt gives 0 when the style key is absent, so only an explicit 1 selects the
            // style-1 web view below.
            int style = content.optInt(com.obraren.app.AppPrefs.getStringValue(""));
            //跳转通用参数
            Intent intent = new Intent();
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), style);
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            String url = content.optString(com.obraren.app.AppPrefs.getStringValue(""));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), url);
            // Each boolean option has an explicit default, so a content object without that key
            // still yields a defined extra; this one and the one before the last group of string
            // options default to true, and the others default to false.
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), true));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), false));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), false));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), false));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), false));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), false));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), true));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue(""), false));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));
            // optString returns an empty string rather than null for a missing key, so the
            // SceneAdPath below is always built from non-null ids.
            String sceneAdId = content.optString(com.obraren.app.AppPrefs.getStringValue(""));
            String positionId = content.optString(com.obraren.app.AppPrefs.getStringValue(""));
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), sceneAdId);
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), positionId);

            SceneAdPath sceneAdPath = new SceneAdPath(sceneAdId, positionId);
            // The path-tagged url goes under its own extra while the plain url stays in the
            // earlier one, so the target activity can read either.
            String pathUrl = AdPathUrlHelper.addAdPathToUrl(url, sceneAdPath);
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), pathUrl);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike the other boolean options this one has no explicit default, so optBoolean
            // falls back to false.
            intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optBoolean(com.obraren.app.AppPrefs.getStringValue("")));
            // Copies further content fields onto the intent after the fixed extras, so an extra
            // with the same key set here replaces the earlier value.
            LaunchIntentHelper.applyExtras(intent, content);

            LaunchIntentHelper.putStringExtra(intent, com.obraren.app.AppPrefs.getStringValue(""), url);

            // Style 1 always opens CommonWebViewStyle1Activity and forces two boolean extras to
            // false, whatever the content said.
            if (style == 1) {
                Class c = CommonWebViewStyle1Activity.class;
                intent.setClass(context, c);
                intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), false);
                intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), false);
            } else {
                String adType = content.optString(com.obraren.app.AppPrefs.getStringValue(""));
                // Only an ad type equal to the expected value sends the intent to the detail
                // activity supplied by the IJPushService from ServiceLocator; any other type,
                // including an empty one, falls back to CommonWebViewActivity.
                if (com.obraren.app.AppPrefs.getStringValue("").equals(adType)) {
                    intent.putExtra(com.obraren.app.AppPrefs.getStringValue(""), content.optString(com.obraren.app.AppPrefs.getStringValue("")));

                    // If this lookup throws, the catch below reports false and nothing is
                    // launched.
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
