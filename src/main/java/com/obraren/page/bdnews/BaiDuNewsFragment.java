/*
 * Hosts a tabbed news page. lazyInit builds request parameters, installs a ViewPager2 adapter and
 * asks ContentSdk to load, and a TabLayoutMediator links the tab strip to the pager. The SDK
 * answers through onLoaded or onLoadedError. onLoaded hands the channel list and loader to
 * BaiDuNewsAdapter and refreshes it, while onLoadedError only logs. The tab selection callbacks
 * enlarge the selected title, shrink the others and report each selection to analytics.
 */
package com.obraren.page.bdnews;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.content.ContentSdk;
import com.obraren.content.info.InfoListener;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoParams;
import com.obraren.content.info.InfoTextSize;
import com.obraren.page.databinding.FragmentBaiduNewsItemLayoutBinding;
import com.obraren.sceneadsdk.adcore.config.ConfigCenter;
import com.obraren.toolutil.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppHelper;

/**
 * 功能描述：百度资讯
 */
@Route(path = "/video/BaiDuNewsFragment")
public class BaiDuNewsFragment extends BaseBindingFragment<FragmentBaiduNewsItemLayoutBinding> implements InfoListener, TabLayout.OnTabSelectedListener {
    private static final String BASIC_CHANNEL = "13";

    /**
     * Maps each returned channel to its position, and a repeated channel keeps its last index.
     */
    private Map<String, Integer> mChannelIndex;// 标签的索引映射
    private BaiDuNewsAdapter mAdapter;
    private TabLayoutMediator mTabLayoutMediator;
    /**
     * Tab titles come from this fixed array by position, not from the channel list the loader
     * returns.
     */
    private static final String[] CHANNEL_NAME = new String[]{"推荐", "娱乐", "视频", "热讯", "健康", "军事", "母婴", "生活"};

    private void createTabView(TabLayout.Tab tab, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(CHANNEL_NAME[position]);
        // 14 is the unselected size: onTabSelected switches it to 18 and onTabUnselected sets it
        // back to 14.
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        tab.setCustomView(textView);
    }

    private void initTabMediator() {
        // The mediator rebuilds its tabs whenever the adapter's data changes, so this callback
        // runs again after onLoaded notifies the adapter.
        mTabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            createTabView(tab, position);
        });
        binding.tabLayout.setTabIndicatorFullWidth(false);
        // attach() requires the pager to already have an adapter, which is why lazyInit sets the
        // adapter before calling this method.
        mTabLayoutMediator.attach();
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void lazyInit() {
        // The listener is this fragment, so results come back through onLoaded or onLoadedError.
        InfoParams infoParams = InfoParams.newBuilder(BASIC_CHANNEL)
            .pageSize(10)
            .requestTimeout(10000)
            .localCity(ConfigCenter.getInstance(AppHelper.getApplication()).getCity())
            .darkMode(false)
            .textSize(InfoTextSize.NORMAL)
            .listener(this)
            .build();
        mChannelIndex = new HashMap<>();
        mAdapter = new BaiDuNewsAdapter(this);
        binding.viewPager.setAdapter(mAdapter);
        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.setUserInputEnabled(false);
        ContentSdk.api().load(getActivity(), infoParams);
        initTabMediator();
    }

    @Override
    protected void initListener() {

    }

    @NonNull
    @Override
    protected FragmentBaiduNewsItemLayoutBinding getBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentBaiduNewsItemLayoutBinding.inflate(inflater);
    }

    @Override
    public void onLoaded(@NonNull InfoLoader infoLoader, @Nullable List<String> channels) {
        Logger.d(this, "百度资讯success：" + channels);
        // A null list adds nothing to the map, but it is still passed to the adapter below.
        for (int i = 0; channels != null && i < channels.size(); i++) {
            mChannelIndex.put(channels.get(i), i);
        }
        if (null != mAdapter) {
            mAdapter.setChannels(channels);
            mAdapter.setInfoLoader(infoLoader);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadedError(String s) {
        // Only logs, so the pager keeps whatever the adapter already holds.
        Logger.e(this, "百度资讯failed：" + s);
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // The cast assumes every tab carries the TextView built in createTabView.
        TextView customView = (TextView) tab.getCustomView();
        customView.setTextSize(18);
        // Reports the selected tab through SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView customView = (TextView) tab.getCustomView();
        customView.setTextSize(14);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
