/*
 * A lazily created singleton that pushes lock-state changes to tabs. applyLockState fetches the
 * control map from ITabService once and caches it. For either of two recognised action strings, it
 * updates the matching TabTransferInfoBean with the parsed boolean and posts that bean on
 * BusHelper under a tab key.
 */
package com.obraren.main.tab;

import com.obraren.app.AppPrefs;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.business.service.tab.TabTransferInfoBean;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.toolutil.log.Logger;

import java.util.Map;

public class TabLockManager {

    private final ITabService tabService;
    /**
     * Cached after the first non-null result of getControls. A null result is fetched again on the
     * next call.
     */
    private Map<String, TabTransferInfoBean> tabControls;

    private static TabLockManager instance;

    public TabLockManager() {
        tabService = AppModuleService.getService(ITabService.class);
    }

    public static TabLockManager getInstance() {
        if (instance == null) {
            instance = new TabLockManager();
        }
        return instance;
    }

    private void postTransferInfo(String tabName, TabTransferInfoBean info) {
        BusHelper.post(tabName, TabTransferInfoBean.class, info);
    }

    public void applyLockState(String action, String valueString) {

        if (tabService == null) {

            Logger.warn(this, AppPrefs.getStringValue(""));
            return;
        }

        if (tabControls == null) {
            tabControls = tabService.getControls();
        }

        if (tabControls == null) {
            Logger.debug(this, AppPrefs.getStringValue(""));
            return;
        }

        // An action matching neither string is ignored without logging.
        if (action.equals(AppPrefs.getStringValue(""))) {
            TabTransferInfoBean info = tabControls.get(AppPrefs.getStringValue(""));
            // Boolean.parseBoolean yields true only for "true" in any case. Any other value,
            // including null, passes false.
            info.checkLockTab(Boolean.parseBoolean(valueString));
            postTransferInfo(AppPrefs.getStringValue(""), info);
        } else if (action.equals(AppPrefs.getStringValue(""))) {
            TabTransferInfoBean info = tabControls.get(AppPrefs.getStringValue(""));
            info.checkLockTab(Boolean.parseBoolean(valueString));
            postTransferInfo(AppPrefs.getStringValue(""), info);
        }
    }
}
