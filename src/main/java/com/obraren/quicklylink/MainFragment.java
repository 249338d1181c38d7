/*
 * Home tab that reflects the current Wi-Fi state. The base class passes an IWiFiState to
 * refreshWiFiState, which picks the status text and the header background, and decides whether the
 * list container shows its no-Wi-Fi panel. After each state change, three figures (latency
 * optimisation, stability gain and network delay) get random numbers in fixed ranges while a
 * network is connected, and are cleared otherwise. Tapping the container's refresh view rescans.
 * Three cards open the anti-rub-network page through ICommonPageService, the battery health screen
 * or the direct link screen.
 */
package com.obraren.quicklylink;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.fakepage.AbstractFirstFragment;
import com.obraren.business.fakepage.wifi.BaseWiFiListContainer;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.quicklylink.databinding.FragmentQuicklylinkMainBinding;

import java.util.List;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.AdSourceGroup;
import unnamed.NetworkUtil;

@Route(path = "/quicklylink/fake/QuicklyLinkMainFragment")
public class MainFragment extends AbstractFirstFragment<FragmentQuicklylinkMainBinding> implements View.OnClickListener {
    private ICommonPageService service;
    private BaseWiFiListContainer mBaseWiFiListContainer;

    @DrawableRes
    private final int disResId = R.drawable.card_disconnected;
    @DrawableRes
    private final int connectResId = R.drawable.card_connected;

    @Override
    protected FragmentQuicklylinkMainBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentQuicklylinkMainBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up once here and used only by openAntiRubbingNet.
        service = AppModuleService.getService(ICommonPageService.class);
    }

    @Override
    protected View getRotationView() {
        // The refresh view is handed to the base class here, and the same view acts as the scan
        // button in onClick.
        return binding.wifiContainer.getRefreshView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Cached because refreshWiFiState, changeBottomError and showWiFiInfo all go through this
        // field, so they rely on initView having run first.
        mBaseWiFiListContainer = binding.wifiContainer;
    }

    @Override
    protected void refreshWiFiState(IWiFiState iWiFiState) {
        // Returns early when detached, since the resource and network lookups below need a
        // context.
        if (getContext() == null) return;

        // Defaults are the disconnected background and -1, where -1 means leave the status text
        // unchanged when no case matches.
        int bgId = disResId;
        int connectStatusStrRes = -1;
        switch (iWiFiState) {
            case NO_OPEN_WIFI:
                connectStatusStrRes = R.string.no_open_wifi;
                // false shows the no-Wi-Fi panel and true hides it. The panel therefore appears
                // when Wi-Fi is off or Wi-Fi info or location is missing, and is hidden when Wi-Fi
                // is on, linked or not.
                changeBottomError(false, iWiFiState);
                break;
            case OPEN_WIFI_WITHOUT_LINK:
                connectStatusStrRes = R.string.no_link_wifi;
                changeBottomError(true, iWiFiState);
                break;
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
            case OPEN_WIFI_WITHOUT_LOCATION:
                connectStatusStrRes = R.string.no_open_wifi;
                changeBottomError(false, iWiFiState);
                break;
            case OPEN_WIFI_WITH_LINK:
                connectStatusStrRes = R.string.has_linked_wifi;
                bgId = connectResId;
                changeBottomError(true, iWiFiState);
                break;
            default:
                break;
        }
        if (connectStatusStrRes != -1) {
            binding.wifiConnectState.setText(connectStatusStrRes);
        }
        binding.mainTopFl.setBackgroundResource(bgId);
        changeNetworkValue();
    }

    @Override
    protected void showErrorBottom(IWiFiState iWiFiState) {

    }

    private void changeBottomError(boolean isShow, IWiFiState iWiFiState) {
        if (isShow) {
            mBaseWiFiListContainer.hideNoWiFiState();
        } else {
            mBaseWiFiListContainer.showNoWiFiState();
            mBaseWiFiListContainer.setWiFiState(iWiFiState);
            mBaseWiFiListContainer.setNoWiFiBackground(R.drawable.bg_4a9cf7_cnr_30);
        }
    }

    private void changeNetworkValue() {
        // The figures are regenerated on every call, so each Wi-Fi state refresh shows new
        // numbers.
        boolean isConnect = NetworkUtil.isNetworkConnected(getContext());
        if (isConnect) {
            // The number is large and bold, followed by a percent sign written as &#37.
            binding.optimizeLatency.setValue(Html.fromHtml(String.format(Locale.CHINA, "<font color='#3B455D'size='40px'><big><big><big><b>%d</b></big></big></big></font><font color='#3B455D'>&#37</font>", getRandom(ValueRandomEnum.OPTIMIZE_LATENCY))));
            binding.improvedStability.setValue(Html.fromHtml(String.format(Locale.CHINA, "<font color='#3B455D'size='40px'><big><big><big><b>%d</b></big></big></big></font><font color='#3B455D'>&#37</font>", getRandom(ValueRandomEnum.IMPROVED_STABILITY))));
            // Same markup as the two figures above, but it ends in MS instead of a percent sign.
            binding.networkDelay.setValue(Html.fromHtml(String.format(Locale.CHINA, "<font color='#3B455D'size='40px'><big><big><big><b>%d</b></big></big></big></font><font color='#3B455D'>MS</font>", getRandom(ValueRandomEnum.NETWORK_DELAY))));
        } else {
            // Without a connection, all three figures are emptied rather than given values.
            binding.optimizeLatency.clearValue();
            binding.improvedStability.clearValue();
            binding.networkDelay.clearValue();
        }
    }

    private int getRandom(ValueRandomEnum valueRandomEnum) {
        int result = 0;
        switch (valueRandomEnum) {
            case OPTIMIZE_LATENCY:
                // Math.random() is in [0,1), so the three casts give 15–28, 75–90 and 150–300
                // inclusive. For example, 0.5 gives 22, 83 and 225.
                result = (int) (Math.random() * 14 + 15);
                break;
            case IMPROVED_STABILITY:
                result = (int) (Math.random() * 16 + 75);
                break;
            case NETWORK_DELAY:
                result = (int) (Math.random() * 151 + 150);
                break;
        }
        return result;
    }

    @Override
    protected void showWiFiInfo(List<AdSourceGroup> wiFiInfoList) {
        // The base class handles the list first, then the container displays it.
        super.showWiFiInfo(wiFiInfoList);
        mBaseWiFiListContainer.showWiFiList(wiFiInfoList);
    }

    @Override
    protected void initListener() {
        binding.wifiContainer.getRefreshView().setOnClickListener(this);

        // The first card goes through the common page service; the other two start this module's
        // activities with startActivityFromTop.
        binding.antiRubbingNet.bind("防蹭网", this::openAntiRubbingNet);
        binding.batteryLife.bind("电池寿命", () -> ActivityNavigator.startActivityFromTop(BatteryHealthActivity.class));
        binding.rightLinkRemine.bind("直连提醒", () -> ActivityNavigator.startActivityFromTop(DirectLinkActivity.class));
    }


    private void openAntiRubbingNet() {
        service.launchPreventRubNetActivity();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.wifiContainer.getRefreshView()) {
            // Only the refresh view triggers a rescan. Every click is still reported to analytics
            // below.
            scan();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
