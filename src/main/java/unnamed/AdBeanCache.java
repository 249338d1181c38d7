/*
 * Keeps one process-wide map from unit id to StatisticsAdBean, built lazily with double-checked
 * locking. Callers store a bean with putAdBean and read it back with getAdBean using the same unit
 * id.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdBeanCache {

    /**
     * volatile so that threads skipping the lock see a fully built instance.
     */
    private static volatile AdBeanCache instance;

    private LinkedTreeMap<String, StatisticsAdBean> adBeans = new LinkedTreeMap<>();

    public static AdBeanCache getInstance() {
        if (instance == null) {
            synchronized (AdBeanCache.class) {
                if (instance == null) {
                    instance = new AdBeanCache();
                }
            }
        }
        return instance;
    }

    public StatisticsAdBean getAdBean(String unitId) {
        // A null or empty id returns null without a lookup; putAdBean has no such check.
        if (TextUtils.isEmpty(unitId)) return null;
        return adBeans.get(unitId);
    }

    public void putAdBean(String unitId, StatisticsAdBean adBean) {
        adBeans.put(unitId, adBean);
    }
}
