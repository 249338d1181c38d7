/*
 * Plain mutable holder for an app offer's name, description, link and type, filled through setters
 * and exported by toJson, which writes only the name and the type, so desc and link never reach
 * the JSON.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.web.appOffer.constant.AppOfferType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOfferInfo {

    private String name;
    private String desc;

    private String link;
    /**
     * Starts from a default read through AppPrefs, so getType returns that value until setType is
     * called.
     */
    private String type = AppPrefs.getStringValue("");

    public String getLink() {
        return link;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(@AppOfferType String type) {
        this.type = type;
    }

    public JSONObject toJson(){
        JSONObject result = new JSONObject();
        try {
            result.put(AppPrefs.getStringValue(""), name);
            result.put(AppPrefs.getStringValue(""), type);
        } catch (JSONException e) {
            // If a put fails the error is only logged, and the object is returned with whatever
            // keys were written before the failure.
            LogUtils.loge(AppPrefs.getStringValue(""), e);
        }
        return result;
    }
}
