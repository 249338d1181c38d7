// Stand-in for the Umeng analytics SDK: keeps the pages started; nothing is sent.
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> startedPages = new ArrayList<>();

    public static void onPageStart(String pageName) {
        startedPages.add(pageName);
    }
}
