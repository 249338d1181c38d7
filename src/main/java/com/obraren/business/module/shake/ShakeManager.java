/*
 * Detects device shakes from the accelerometer and drives the shake prompt UI: a ShakeDialog and
 * an in-page shake view with a hint animation. A lazily created singleton owns the sensor
 * listener; the sensor is registered and unregistered by a reference count in setSensorUsage,
 * while static stopped and paused flags, both true at start, gate sample processing. initShake and
 * inflateShakeView consult an A/B value and a remote switch before showing the dialog or view, and
 * drop sensor usage when the switch fails or does not match. Several entry points return early
 * when isBlocked finds the stored name differs from the application name.
 */
package com.obraren.business.module.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewStub;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.AppPrefs;
import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.business.module.ab.AbValueManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.toolutil.ThrottleUtils;
import com.obraren.toolutil.log.Logger;

import unnamed.AppHelper;
import unnamed.ShakeListener;
import unnamed.ShakeTracker;
import unnamed.SpUtil;
import unnamed.SwipeHintAnimator;
import unnamed.WiFiConfigCache;

/**
 * 摇一摇管理类。对业务层提供接口。
 */
public class ShakeManager {
    /**
     * 摇一摇阈值
     * <p>
     * 该值主要影响摇一摇的灵敏度,数值越小,灵敏度越高
     */
    public static final int DEFAULT_THRESHOLD = 1500;
    /**
     * Changed at runtime only through setThreshold and compared with the scaled speed computed in
     * onSensorChanged.
     */
    private static int threshold = DEFAULT_THRESHOLD;

    /**
     * 最小摇一摇间隔、单位毫秒
     * 即两次摇一摇的间隔必须大于该值
     * 该值主要影响摇一摇的灵敏度,数值越小,灵敏度越高、也更容易触发误判
     */
    private static final long SHAKE_COOLDOWN = 1500;
    /**
     * 传感器采样间隔
     * 最小的采样间隔，单位毫秒
     * 该值越小，检测到摇一摇的速度越快
     */
    private static final long MIN_SAMPLE_INTERVAL = 100;
    /**
     * Starting at 0 makes the first shake's interval far larger than SHAKE_COOLDOWN, so it always
     * passes the cooldown.
     */
    private static long lastShakeTime = 0;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * 上次检测时间
     */
    private long lastSampleTime;
    /**
     * Axis values of the last processed sample; because lastSampleTime also starts at 0, the first
     * sample's deltaTime is the whole clock value and its speed is near zero, so the initial jump
     * from 0 to gravity never counts as a shake.
     */
    private float lastX, lastY, lastZ;

    /**
     * Sensor 是否注册
     * 只注册一次，可以防止重复注册
     */
    private static boolean sensorRegistered = false;

    /**
     * Volatile because the setters and the sensor callback may run on different threads; no sample
     * is processed until both setStopped(false) and setPaused(false) have run.
     */
    private static volatile boolean stopped = true;
    private static volatile boolean paused = true;

    // ====================================== 常量 ======================================
    private static final String LOG_TAG = AppPrefs.getStringValue("");

    // ====================================== 单例 ======================================
    private static ShakeManager instance;

    private static Vibrator vibrator;
    /**
     * View and Dialog
     */
    private View shakeView;
    private ShakeDialog dialog;
    private ShakeListener callback;

    /**
     * 记录使用摇一摇传感器的计数
     */
    private static int usageCount = 0;

    /**
     * 在Manager初始化时调用，防止外部直接调用默认构造，导致未初始化
     */
    private ShakeManager(Context context) {
        // When blocked, sensorManager, sensorListener and vibrator stay null, so registerSensor,
        // unregisterSensor and shakeVibrate all return early.
        if (isBlocked()) {
            return;
        }
        initSensor(context);
        vibrator = (Vibrator) context.getSystemService(AppPrefs.getStringValue(""));
    }

    /**
     * Replays the sequence if the hint is already on screen, otherwise attaches a new hint to
     * shakeView.
     */
    private void playHintAnimation() {
        if (SwipeHintAnimator.isShowing()) {
            // 已显示，播放序列动画
            SwipeHintAnimator.getInstance().playSequence();
        } else {
            SwipeHintAnimator.getInstance().showHint(shakeView);
        }
    }

    /**
     * 设置阈值
     *
     * @param threshold 阈值，只接受大于 0 的值
     */
    public static void setThreshold(int threshold) {
        // Zero or negative values are ignored and the previous threshold stays in force.
        if (threshold > 0) {
            ShakeManager.threshold = threshold;
        }
    }


    /**
     * 是否应该阻止，外部控制方法
     *
     * @return true 表示屏蔽所有外部控制操作
     */
    private static boolean isBlocked() {
        // Gate for the public controls: true whenever the stored string does not equal the current
        // application name.
        return !AppPrefs.getStringValue("")
                .equals(AppHelper.getAppName(AppHelper.getApplication()));
    }

    /**
     * UI View的点击处理
     */
    private void handleClick(View view) {
        // Logs, posts the event, hides the shake view and tracks the click, in that order.
        Logger.info(LOG_TAG, AppPrefs.getStringValue(""));

        // 触发事件
        AppHelper.postEvent(AppPrefs.getStringValue(""));

        // 隐藏摇一摇UI
        hideShakeView();

        ShakeTracker.trackViewClick();
    }

    /**
     * 显示摇一摇的Dialog
     */
    private void showDialog(Context context) {
        // Once the stored flag is true the method returns before the A/B request, so the dialog is
        // attempted at most once while the flag stays set.
        boolean enableDialog = SpUtil.getInstance().getBoolean(AppPrefs.getStringValue(""), false);
        if (enableDialog) {
            return;
        }
        // Experiment 109: when no value is available the dialog always shows; on success it shows
        // only if the value equals the stored string. Both paths set the flag.
        AbValueManager.getInstance().requestAbValue(109, new AbValueManager.AbValueCallback() {

            @Override
            public void onUnavailable() {
                dialog = ShakeDialog.onShow(context);
                SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true);
            }

            @Override
            public void onSuccess(String value) {

                if (AppPrefs.getStringValue("").equals(value)) {
                    dialog = ShakeDialog.onShow(context);
                }
                SpUtil.getInstance().putBoolean(AppPrefs.getStringValue(""), true);
            }
        });


        // Runs right after the request is issued, not from its callbacks, so it is recorded
        // whether or not the dialog appears.
        ShakeTracker.trackDialogShown();
    }

    /**
     * View的点击处理
     */
    @SensorsDataInstrumented
    private void onViewClick(View view) {
        // Passes the stored shakeView rather than the clicked view.
        handleClick(shakeView);
        //sensors-analytics-auto-track


        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 注册传感器
     */
    private void registerSensor() {
        // The static flag blocks a second registration; it is set only once a listener and manager
        // exist.
        if (sensorRegistered) {
            return;
        }

        if (sensorListener == null || sensorManager == null) {
            return;
        }

        sensorRegistered = true;

        // SENSOR_DELAY_UI sets the delivery rate; MIN_SAMPLE_INTERVAL further drops samples in the
        // callback.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 注销传感器
     */
    private void unregisterSensor() {
        if (!sensorRegistered) {
            return;
        }

        if (sensorListener == null || sensorManager == null) {
            return;
        }

        // Cleared before unregistering so a later registerSensor call can register again.
        sensorRegistered = false;
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * 震动
     */
    private void shakeVibrate() {
        if (vibrator == null) {
            return;
        }

        // Each timing pairs with the amplitude at the same index: 75 ms at 64, 150 ms at 255, 75
        // ms at 64, no repeat (-1). The 300 ms total matches the older fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long[] timings = {75, 150, 75};// 震动 75ms， 静止 150ms ， 震动75ms
            int[] amplitudes = {64, 255, 64};  // 振幅
            VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(300L);
        }
    }

    public static ShakeManager getInstance() {
        if (instance == null) {
            // Built with the application context, so the singleton does not hold an Activity.
            instance = new ShakeManager(Utils.getApp());
        }
        return instance;
    }

    /**
     * 初始化Sensor监听
     */
    private void initSensor(Context context) {
        // 初始化传感器
        sensorManager = (SensorManager) context.getSystemService(AppPrefs.getStringValue(""));
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Returns before any timestamp or axis update, so samples taken while stopped or
                // paused leave the stored state unchanged.
                if (stopped || paused) {
                    Logger.warn(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
                    return;
                }
                long currentTime = System.currentTimeMillis();
                long deltaTime = currentTime - lastSampleTime;

                // With SENSOR_DELAY_UI events, samples closer than 100 ms are dropped and the next
                // one measures the change over a longer interval.
                if (deltaTime < MIN_SAMPLE_INTERVAL) {
                    return;
                }

                lastSampleTime = currentTime;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;

                // Change in acceleration per millisecond, times 10000. Example: a delta of (9, 12,
                // 0) over 100 ms gives 15 / 100 * 10000 = 1500, which meets the default threshold;
                // (6, 8, 0) gives 1000 and does not.
                double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / deltaTime * 10000;

                // 检测摇一摇
                if (speed >= threshold) {
                    // onShake runs for every sample over the threshold; the cooldown below gates
                    // only the log, the web message, the vibration and lastShakeTime.
                    onShake();

                    currentTime = System.currentTimeMillis();

                    // 判断摇一摇间隔时间
                    long interval = currentTime - lastShakeTime;

                    // Example: shakes at 1000 ms and 2000 ms are 1000 ms apart, below 1500, so the
                    // second returns here without vibrating.
                    if (interval < SHAKE_COOLDOWN) {
                        return;
                    }

                    Logger.info(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));

                    SceneAdSdk.notifyWebPageMessage(AppPrefs.getStringValue(""),
                            AppPrefs.getStringValue(""));

                    shakeVibrate();

                    // Updated only after a vibration, so the cooldown counts from the last shake
                    // that was not suppressed.
                    lastShakeTime = currentTime;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    /**
     * 摇一摇
     */
    private void onShake() {
        // ThrottleUtils decides independently of SHAKE_COOLDOWN whether this detection is ignored.
        if (ThrottleUtils.isThrottled()) {
            return;
        }
        dismissDialog();

        AppHelper.postEvent(AppPrefs.getStringValue(""));

        ShakeTracker.trackShakeDetected();
    }

    /**
     * 销毁摇一摇View
     */
    public void hideShakeView() {
        if (isBlocked()) {
            return;
        }

        if (shakeView != null) {
            // 取消动画
            SwipeHintAnimator.getInstance().hideHint();
            shakeView.clearAnimation();
            shakeView.setVisibility(View.GONE);
        }
    }

    /**
     * 销毁弹窗
     */
    public void dismissDialog() {
        // Clearing the field makes repeat calls pass null to onDismiss, which does nothing.
        ShakeDialog.onDismiss(dialog);
        dialog = null;
    }

    public void setCallback(ShakeListener callback) {
        this.callback = callback;
    }

    public void showShakeView() {
        // shakeView is assigned only in the matching branch of inflateShakeView, so before that
        // this does nothing.
        if (shakeView == null) {
            return;
        }

        if (shakeView.getVisibility() == View.GONE) {
            shakeView.setVisibility(View.VISIBLE);
        }

        // Each call installs a fresh listener that replaces the previous one.
        shakeView.setOnClickListener(view -> onViewClick(view));

        // 启动摇一摇引导动画（延迟1秒后开始）
        shakeView.postDelayed(() -> {
            // Runs one second after each call, so repeated calls queue repeated hint playback.
            playHintAnimation();
        }, 1000);
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * 设置Sensor使用式
     *
     * @param isUsed
     */
    public void setSensorUsage(boolean isUsed) {
        // Reference count: registration happens on 0 to 1 and unregistration on 1 to 0; a release
        // at 0 is ignored so the count never goes negative. Example: true, true, false leaves the
        // count at 1 and the sensor registered.
        if (isUsed) {
            if (usageCount == 0) {
                instance.registerSensor();
            }
            usageCount++;
            Logger.info(LOG_TAG, AppPrefs.getStringValue("") + usageCount);
        } else if (usageCount > 0) {
            usageCount--;
            if (usageCount == 0) {
                instance.unregisterSensor();
            }
            Logger.info(LOG_TAG, AppPrefs.getStringValue("") + usageCount);
        }
    }

    public static void setPaused(boolean isPause) {
        // When blocked the flag keeps its previous value, which starts as true, so samples stay
        // ignored.
        if (isBlocked()) {
            return;
        }
        paused = isPause;
    }

    public static void setStopped(boolean isStopped) {
        // When blocked the flag keeps its previous value, which starts as true.
        if (isBlocked()) {
            return;
        }
        stopped = isStopped;
    }

    public void initShake(Context context) {
        if (isBlocked()) {
            return;
        }
        // 检查开关，成功（显示摇一摇Dialog）、失败（关闭Sensor）

        WiFiConfigCache.getInstance().fetchSwitchBean(new WiFiConfigCache.Callback2<WiFiSwitchBean>() {
            @Override
            public void onFailure() {
                setSensorUsage(false);
                Logger.warn(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            }

            @Override
            public void onSuccess(WiFiSwitchBean switchBean) {
                // A matching switch only leads to showDialog, whose own stored flag and A/B check
                // still decide whether the dialog appears.
                if (WiFiConfigCache.matches(switchBean.getShakePacket())) {
                    // 匹配
                    showDialog(context);
                } else {
                    // A non-matching switch releases one sensor usage.
                    setSensorUsage(false);
                    Logger.warn(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
                }
            }
        });

    }

    /**
     * 展示摇一摇视图
     *
     */
    public void inflateShakeView(ViewStub stubView, View sView) {
        if (isBlocked()) {
            return;
        }

        AbValueManager.getInstance().requestAbValue(109, new AbValueManager.AbValueCallback() {

            @Override
            public void onUnavailable() {
                // Without an A/B value the switch is still checked, but shakeView is never
                // assigned on this path, so showShakeView returns early.
                Logger.warn(AppPrefs.getStringValue(""),
                        AppPrefs.getStringValue(""));

                // 检查开关，成功（显示摇一摇View）、失败（关闭Sensor，不显示摇一摇View）
                checkShakeConfig();
            }

            @Override
            public void onSuccess(String value) {

                // Any other value does nothing, leaving the view uninflated and the sensor count
                // unchanged.
                if (AppPrefs.getStringValue("").equals(value)) {
                    Logger.info(AppPrefs.getStringValue(""),
                            AppPrefs.getStringValue(""));

                    if (stubView != null) {
                        ViewStub viewStub = stubView;
                        // The stub is inflated for its layout, but the handle used afterwards
                        // comes from sView, not from the inflate result.
                        viewStub.inflate();
                    }

                    if (sView != null) {
                        shakeView = sView;
                    }

                    // 检查开关，成功（显示摇一摇View）、失败（关闭Sensor，不显示摇一摇View）
                    checkShakeConfig();
                }
            }
        });

    }

    /**
     * 检查摇一摇的开关配置，从而显示摇一摇控件
     */
    private void checkShakeConfig() {
        // 检查开关，成功、失败
        WiFiConfigCache.getInstance().fetchSwitchBean(new WiFiConfigCache.Callback2<WiFiSwitchBean>() {
            @Override
            public void onFailure() {
                // A failed fetch releases one sensor usage, the same as a mismatch.
                setSensorUsage(false);
                Logger.warn(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
            }

            @Override
            public void onSuccess(WiFiSwitchBean switchBean) {
                // On a match the view is shown and its hint animation scheduled.
                if (WiFiConfigCache.matches(switchBean.getShakePacket())) {
                    // 显示摇一摇，展示摇一摇View
                    showShakeView();
                } else {
                    setSensorUsage(false);
                    Logger.warn(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""));
                }
            }
        });
    }

}
