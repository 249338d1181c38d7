/*
 * Builds the base of a Wi-Fi home screen: it starts the shared WiFiController on creation and
 * subscribes to two bus events, Wi-Fi info updates and scan requests. Each info update first goes
 * to the subclass through refreshWiFiState, and is then either flattened into a list for
 * showWiFiInfo or passed to showErrorBottom, depending on its state. lazyInit also works out a
 * first state from permission and connectivity, so the screen has text before any update arrives.
 * A scan request spins the view a subclass returns from getRotationView, and showWiFiInfo stops
 * that spin.
 */
package com.obraren.business.fakepage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.app.AppPrefs;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.WiFiController;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.toolutil.log.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourceGroup;
import unnamed.NetworkUtil;
import unnamed.WifiInfoHolder;

public abstract class AbstractFirstFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    /**
     * Running scan animator. It is non-null only from startScanRotation until the next
     * showWiFiInfo, which cancels it and clears the field.
     */
    private ObjectAnimator mObjectAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is started before the bus observers are registered, with this fragment
        // passed as their owner.
        WiFiController.getInstance().start();

        observeWiFi();
    }

    /**
     * 处理wifi信息的变化
     */
    private void handleWiFiUpdate(WifiInfoHolder infoHolder) {
        Logger.d(this, infoHolder.toString());

        //修改首页文字
        IWiFiState state = infoHolder.getWifiState();
        // The state text is refreshed for every state, before the list or error branch below runs.
        refreshWiFiState(state);

        //展示wifi列表
        switch (state){
            case OPEN_WIFI_WITH_LINK:
            case OPEN_WIFI_WITHOUT_LINK:
                List<AdSourceGroup> groupList = new ArrayList<>();
                // For the open states, a null item map leaves the list as it is; only the text has
                // been updated.
                if (infoHolder.getItemMap() == null){
                    return;
                }
                // Collects one group per map key, in the map's key order; a map with three SSIDs
                // yields a three-element list.
                for (String ssid : infoHolder.getItemMap().keySet()) {
                    groupList.add(infoHolder.getItemMap().get(ssid));
                }
                showWiFiInfo(groupList);
                break;
            case NO_OPEN_WIFI:
            case OPEN_WIFI_WITHOUT_LOCATION:
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                // The three invalid states go to the subclass's error view. Any state not listed
                // here only updates the text.
                showErrorBottom(state);
                break;
        }
    }

    private void onScanRequested(String s) {
        // Only a string equal to the value read from AppPrefs starts a scan; other strings on the
        // same channel are ignored.
        if (AppPrefs.getStringValue("").equals(s)) {
            startScanHandle();
        }
    }

    /**
     * 初始化初始状态
     */
    private void initInitialState() {
        // A detached fragment has no context, so nothing is changed.
        if (getContext() == null) {
            return;
        }

        //判断是否有权限，有则判断连接状态返回不同的状态，没有则判断wifi是否打开
        if (PermissionHelper.hasLocationPermission()) {
            boolean connected = NetworkUtil.isWifiConnected(getContext());
            if (connected) {
                refreshWiFiState(IWiFiState.OPEN_WIFI_WITH_LINK);
            } else {
                refreshWiFiState(IWiFiState.OPEN_WIFI_WITHOUT_LINK);
            }
        } else {
            boolean enable = NetworkUtil.isWifiEnabled(getContext());
            if (!enable) {
                refreshWiFiState(IWiFiState.NO_OPEN_WIFI);
            } else {
                refreshWiFiState(IWiFiState.OPEN_WIFI_WITHOUT_LOCATION);
            }
        }
    }

    @Override
    public void lazyInit() {
        // Without location permission the error view is shown at once and the controller is not
        // asked for data.
        if (PermissionHelper.hasLocationPermission()) {
            WiFiController.getInstance().refresh();
        } else {
            showErrorBottom(IWiFiState.OPEN_WIFI_WITHOUT_LOCATION);
        }
        // 主动获取当前wifi连接状态
        initInitialState();
    }

    private void observeWiFi() {
        // Both subscriptions use the same key from AppPrefs and are told apart only by payload
        // type, WifiInfoHolder or String.
        BusHelper.observe(AppPrefs.getStringValue(""), this, WifiInfoHolder.class, this::handleWiFiUpdate);
        BusHelper.observe(AppPrefs.getStringValue(""), this, String.class, this::onScanRequested);
    }

    /**
     * 开始扫描处理
     */
    protected void startScanHandle() {
        // 开始旋转动画
        if (getRotationView() != null) {
            // With the default getRotationView, which returns null, a scan request does nothing
            // visible.
            startScanRotation();
        }
    }

    private void startScanRotation() {
        // The property name comes from AppPrefs. The view rotates from 0 to 360 degrees linearly,
        // one second per turn; a repeat count of 10 gives 11 turns, about 11 seconds unless
        // cancelled first.
        mObjectAnimator = ObjectAnimator.ofFloat(getRotationView(), AppPrefs.getStringValue(""), 0f, 360f);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.setRepeatCount(10);
        mObjectAnimator.setDuration(1000L);
        mObjectAnimator.start();
    }

    protected void scan() {
        // Only asks the controller to refresh; unlike startScanHandle it starts no rotation.
        WiFiController.getInstance().refresh();
    }

    /**
     * 展示Wi-Fi列表
     */
    protected void showWiFiInfo(List<AdSourceGroup> adWiFiList) {
        // Listeners are removed and the field cleared so the next scan builds a fresh animator.
        // The view then eases back to 0 degrees over 60 ms instead of stopping at a partial angle.
        // Subclasses that override this method need to call super to stop the spin.
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator.removeAllListeners();
            mObjectAnimator = null;
            if (getRotationView() != null) {
                getRotationView().animate().rotation(0f).setDuration(60L).start();
            }
        }
    }

    /**
     * 展示错误页
     */
    protected abstract void showErrorBottom(IWiFiState state);

    /**
     * Called for every update and from initInitialState, so it receives both open states as well
     * as the invalid ones.
     */
    protected abstract void refreshWiFiState(IWiFiState state);

    /**
     * 获取需要旋转的View
     */
    protected View getRotationView() {
        // Returning null disables the scan rotation.
        return null;
    }
}
