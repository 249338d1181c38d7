/*
 * Page tracking through MobclickAgent behind a lazily created shared instance: trackPage and
 * trackPageView do the same thing, logging the given name through Logger and then passing it to
 * MobclickAgent.onPageStart.
 */
package com.obraren.analysis;

import com.umeng.analytics.MobclickAgent;
import com.obraren.toolutil.log.Logger;

/**
 * 友盟+页面打点
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackPage(String pageId) {
        Logger.d(this, pageId);
        MobclickAgent.onPageStart(pageId);
    }

    public void trackPageView(String pageName) {
        Logger.d(this, pageName);
        MobclickAgent.onPageStart(pageName);
    }
}
