/*
 * Intercepts bottom-tab clicks and decides whether a tab switch may go ahead. While a FragmentTab
 * received over BusHelper reports isEnabled, the click becomes a controlled-tab call to
 * ITabService, with an optional long toast from the adapter's tag. Otherwise the click is reported
 * to the tab service and PlaqueAdManager, then handed to the wrapped delegate, which performs the
 * real switch. Each clicked view must carry a MainTabBean as its tag.
 */
package com.obraren.main.tab;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.obraren.app.AppPrefs;
import com.obraren.business.adapter.FragmentTab;
import com.obraren.business.module.innerplaque.PlaqueAdManager;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.main.tab.bean.MainTabBean;
import com.obraren.tool.core.bus.BusHelper;

import unnamed.ToastUtils2;

public class OnTabClickListener implements View.OnClickListener {

    private final View.OnClickListener delegate;
    /**
     * Not final because it is replaced whenever a FragmentTab is posted on the bus key. It stays
     * null until then, so every click takes the delegate branch.
     */
    private FragmentTab adapter;
    private final ITabService tabService;

    public OnTabClickListener(LifecycleOwner what, View.OnClickListener delegate) {

        this.delegate = delegate;

        subscribeAdapter(what);

        tabService = AppModuleService.getService(ITabService.class);
    }

    private void setAdapter(FragmentTab adapter) {
        this.adapter = adapter;
    }

    private void subscribeAdapter(LifecycleOwner what) {
        BusHelper.observe(AppPrefs.getStringValue(""), what, FragmentTab.class, this::setAdapter);
    }

    @Override
    public void onClick(View v) {

        String name = ((MainTabBean)v.getTag()).title;

        if (adapter != null && adapter.isEnabled()) {

            String tip = adapter.getTag();
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils2.showLong(v.getContext(), tip);
            }

            if (tabService != null) {
                tabService.runnableWhenControlTab(adapter.title(), name);
            }

        } else {
            if (tabService != null) {
                tabService.clickTab(name);
            }
            PlaqueAdManager.INSTANCE.onTabClick(((MainTabBean)v.getTag()).index);
            delegate.onClick(v);
        }

    }
}
