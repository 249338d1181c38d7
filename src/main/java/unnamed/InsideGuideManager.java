package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import c.x.s.InsideGuideService;
import c.x.s.ig.InsideGuideInstallActivity;

import com.android.volley.Response;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.net.NetUtils;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceLocator;
import com.obraren.sceneadsdk.base.services.function.FunctionInsideGuide;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideError;
import com.obraren.sceneadsdk.base.utils.device.DeviceIdProvider;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 站内导流管理对象.
 */
public class InsideGuideManager implements InsideGuideSource, FunctionInsideGuide {

    private static final Object lock = new Object();
    private static InsideGuideManager instance = null;

    private boolean downloaded = false;
    private boolean downloading = false;
    private boolean installing = false;
    private boolean needRefresh = false;
    private final Context appContext;
    private GuideInstallRecord config;
    private GuideAppInfo currentDetail;
    private final InsideGuideMonitor monitor;
    private ReportRequest2 dialog;
    private int state;
    private InsideGuideDownloadListener downloadListener;
    private final InsideGuideConfigLoader configLoader;

    private static String pendingKey = null;


    private static final String logTag = InsideGuideService.TAG;

    private InsideGuideManager(Context context) {
        appContext = context.getApplicationContext();
        monitor = new InsideGuideMonitorImpl(this);
        configLoader = new InsideGuideConfigLoader(context);
        initComponents(context);
    }

    public static InsideGuideManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new InsideGuideManager(context);
                }
            }
        }
        return instance;
    }

    private void initComponents(Context context) {
        monitor.init(context);
        new InsideGuideInitializer().init(context);
    }

    /**
     * 开启加载站内导流的配置,
     */
    private void loadGuideConfig() {
        final Context context = appContext;
        InsideGuideHelper.init(context);
        if (config != null && !needRefresh) {
            return;
        }
        needRefresh = false;
        configLoader.load(new Response.Listener<GuideInstallRecord>() {
            @Override
            public void onResponse(GuideInstallRecord record) {

                try {
                    if (!record.enable || InsideGuideHelper.getInstallCount(appContext) > record.maxInstallCount) {
                        return;
                    }
                    List<GuideAppInfo> infoList = record.apps;
                    if (infoList == null || infoList.isEmpty()) {
                        return;
                    }
                    config = record;
                    int size = record.apps.size();
                    int index = 0;
                    for (index = 0; index < size; index++) {
                        GuideAppInfo info = record.apps.get(index);
                        if (!DeviceUtils.isAppInstalled(appContext, info.getPackageName())) {
                            String fileName = InsideGuideHelper.getFileName(info.getUrl());
                            String fullPath = IConstants.Path.DOWNLOAD_DIR + File.separator + fileName;
                            InsideGuideHelper.preloadImage(appContext, info.getBannerUrl());
                            currentDetail = info;
                            currentDetail.setLocalPath(fullPath);
                            downloaded = InsideGuideHelper.isFileExists(fullPath);
                            if (!downloaded) {
                                startDownload(info);
                            }
                            break;
                        }
                    }
                    if (currentDetail == null) {
                        LogUtils.logd(logTag, AppPrefs.getStringValue(""));
                    }
                } catch (Exception e) {
                    LogUtils.loge(InsideGuideManager.class.getSimpleName(), e);
                }
            }
        });
    }

    private void startDownload(final GuideAppInfo info) {
        if (downloading || info == null) {
            return;
        }
        downloading = true;
        FileDownloader.getImpl().create(info.getUrl())
                .setPath(info.getLocalPath())
                .setTag(info.getPackageName())
                .setForceReDownload(true)
                .setAutoRetryTimes(10)
                .setListener(new FileDownloadSampleListener() {
                    long startTime = 0L;

                    @Override
                    protected void started(BaseDownloadTask task) {
                        if (!(task.getTag() instanceof String) || !info.getPackageName().equals(task.getTag())) {
                            return;
                        }
                        downloaded = false;
                        startTime = System.currentTimeMillis();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int current, int total) {
                        if (!(task.getTag() instanceof String) || !info.getPackageName().equals(task.getTag())) {
                            return;
                        }
                        LogUtils.logd(logTag, current + AppPrefs.getStringValue("") + total);
                        if (downloadListener != null) {
                            downloadListener.downloading(info, current * 100.0f / total);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (!(task.getTag() instanceof String) || !info.getPackageName().equals(task.getTag())) {
                            return;
                        }
                        downloading = false;
                        downloaded = false;
                        if (downloadListener != null) {
                            downloadListener.downloadNeed(info, new InsideGuideError(1));
                        }

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (!(task.getTag() instanceof String) || !info.getPackageName().equals(task.getTag())) {
                            return;
                        }
                        downloaded = true;
                        downloading = false;
                        int duration = (int) (System.currentTimeMillis() - startTime) / 1000;
                        GuideEventBuilder.create().event(AppPrefs.getStringValue(""))
                                .duration(duration)
                                .packageName(info.getPackageName())
                                .send();

                        monitor.onDownloadFinished();


                        if (downloadListener != null) {
                            downloadListener.downloadFinish(info);
                        }
                    }
                })
                .start();
    }

    private static AnimationSet createFadeScaleOutAnimation(final Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0);
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);
        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnim);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    private static AnimationSet createFadeScaleInAnimation(final Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1.0f);
        ScaleAnimation scaleAnim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);
        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnim);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    private static AnimationSet createScaleBounceAnimation(final Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1.0f);
        ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(3000);
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(false);
        scaleAnim.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnim);
        return set;
    }

    private static AnimationSet createSlideDownAnimation(final Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        transAnim.setDuration(250);
        set.addAnimation(transAnim);
        return set;
    }

    private static AnimationSet createSlideUpAnimation(final Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        transAnim.setDuration(250);
        set.addAnimation(transAnim);
        return set;
    }

    public void reload() {
        this.needRefresh = true;
        loadGuideConfig();
    }


    public String getCurrentPackageName() {
        return currentDetail == null ? null : currentDetail.getPackageName();
    }

    @Override
    public void download() {
        startDownload(currentDetail);
    }

    public void onStateChanged(int state) {
        this.state = state;
        if (state == 0) {
            monitor.onIdle();
            GuideEventBuilder.create().event(AppPrefs.getStringValue("")).send();
        } else if (state == 1) {
            monitor.onActive();
            loadGuideConfig();
        }
    }

    @Override
    public void guideAttribution(@Nullable InsideGuideDetail detail) {
        if (detail instanceof GuideAppInfo) {
            showGuideDialog((GuideAppInfo) detail);
        } else {
            LogUtils.loge(logTag, AppPrefs.getStringValue(""));
        }
    }

    @NonNull
    @Override
    public List<InsideGuideDetail> guideList() {
        List<GuideAppInfo> list = config == null ? null : config.getApps();
        if (list != null) {
            LinkedList<InsideGuideDetail> linkedList = new LinkedList<>();
            Context context = appContext;
            for (GuideAppInfo info : list) {
                if (!DeviceUtils.isAppInstalled(context, info.getPackageName())) {
                    linkedList.add(info);
                }
            }
            return linkedList;
        }
        return new ArrayList<>();
    }

    @Override
    public void install(String path) {
        if (downloadListener != null && currentDetail != null) {
            if (!InsideGuideHelper.isApkInvalid(currentDetail.getLocalPath())) {
                File file = new File(currentDetail.getLocalPath());
                if (!file.exists() || !file.isFile()) {
                    downloadListener.downloadNeed(currentDetail, new InsideGuideError(2));
                    return;
                }
            } else {
                LogUtils.logd(logTag, AppPrefs.getStringValue(""));
                return;
            }
        }
        tryInstall(true);
    }


    public void showGuideDialog(@Nullable GuideAppInfo info) {
        final String content = info == null ? null : info.getContent();
        final String cmd = info == null ? null : info.getCmd();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(cmd)) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (dialog == null) {
            dialog = new ReportRequest2(appContext);
        }
        dialog.send(cmd, content, info == null ? null : info.getExtra());
    }


    @Override
    public void setDownloadListener(InsideGuideDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public GuideAppInfo check() {
        return currentDetail;
    }

    @Override
    public GuideInstallRecord getConfig() {
        return config;
    }

    @Override
    public boolean isIdle() {
        return state == 0;
    }

    @Override
    public synchronized void tryInstall(boolean force) {
        if (installing) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (!downloaded) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (config == null) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (!config.enable) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (currentDetail == null) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        final Context context = appContext;
        if (DeviceUtils.isAppInstalled(context, currentDetail.getPackageName())) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        if (InsideGuideHelper.isApkInvalid(currentDetail.getLocalPath())) {
            LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            return;
        }
        int distanceTime = (int) ((System.currentTimeMillis() - InsideGuideHelper.getLastInstallTime(context)) / 1000);
        if (force || InsideGuideHelper.getInstallCount(context) <= config.maxInstallCount && distanceTime >= config.installInterval) {
            installing = true;
            if (!force) {
                InsideGuideHelper.increaseInstallCount(context);
                InsideGuideHelper.setLastInstallTime(context, System.currentTimeMillis());
            }
            if (force || !config.useInstallActivity) {
                config.applyGuideType(config.guideType);
                showGuideDialog(currentDetail);
                DeviceUtils.installApk(context, new File(currentDetail.getLocalPath()));
                GuideEventBuilder.create().event(AppPrefs.getStringValue("")).packageName(currentDetail.getPackageName()).guideType(config.guideType).send();
            } else {
                ThreadUtils3.execute(new Runnable() {
                    @Override
                    public void run() {
                        InsideGuideInstallActivity.guideInstallApp(context,
                                currentDetail.getLocalPath(), config.guideType);
                    }
                });
                GuideEventBuilder.create().event(AppPrefs.getStringValue("")).packageName(currentDetail.getPackageName()).guideType(config.guideType).send();

            }
            installing = false;
        } else if (ServiceLocator.getService(IModuleSceneAdService.class).isDebug()) {
            if (InsideGuideHelper.getInstallCount(context) > config.maxInstallCount) {
                LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            }
            if (distanceTime < config.installInterval) {
                LogUtils.logd(logTag, AppPrefs.getStringValue(""));
            }

        }
    }

    private static boolean isEligible() {
        return isEligibleByDevice(true);
    }

    private static boolean isEligibleByDevice(final boolean def) {
        final Application app = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
        final String deviceId = app == null ? "" : NetUtils.getDeviceId(app);
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        final char lastNumber = deviceId.charAt(deviceId.length() - 1);
        final boolean isIn = (lastNumber % 2) == 1;

        LogUtils.logd(null, AppPrefs.getStringValue("") + lastNumber + AppPrefs.getStringValue(""));

        return def ? isIn : !isIn;
    }

    private static boolean checkAppOpsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode = AppOpsManager.MODE_ALLOWED;
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(AppPrefs.getStringValue(""));
                mode = appOpsManager.checkOpNoThrow(AppPrefs.getStringValue(""), appInfo.uid, appInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(AppPrefs.getStringValue(""), appInfo.uid, appInfo.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return true;
        }
    }

    private static Bundle makeTransitionOptions(Activity context, View sharedElement, String edString) {
        ArrayList<Pair<View, String>> pairs = new ArrayList<>();
        if (sharedElement != null) {
            pairs.add(Pair.create(sharedElement, edString));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(context, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    private static int getCPUNumber() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 获得屏幕分辨率
     */
    private static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(AppPrefs.getStringValue(""));
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;        //px
        int height = dm.heightPixels;

        return width + AppPrefs.getStringValue("") + height;
    }

    private static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(AppPrefs.getStringValue(""));
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;        //px

        return width;
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(AppPrefs.getStringValue(""));
        wm.getDefaultDisplay().getMetrics(dm);

        int height = dm.heightPixels;

        return height;
    }

    private static String macAddress = null;

    private static String getMacAddress(Context context) {
        if (macAddress != null) {
            return macAddress;
        }

        String macBit = null;

        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.M) {
            macBit = readWifiMacAddress(context);
        } else if (version < 24) {
            macBit = readCommandOutput();
        } else {
            macBit = readHardwareAddress();
        }
        if (macBit != null) {
            macAddress = macBit;
        }
        return macBit;
    }

    private static String readHardwareAddress() {
        try {
            // nextElement() throws once the interfaces are exhausted; the catch below then returns ""
            for (Enumeration<NetworkInterface> enNI = NetworkInterface.getNetworkInterfaces(); ; ) {
                NetworkInterface netWork = enNI.nextElement();
                if (netWork == null) {
                    break;
                }

                //需要确定你要访问的是哪个网卡
                if (netWork.getName().equalsIgnoreCase(AppPrefs.getStringValue(""))) {
                    byte[] bAddress = netWork.getHardwareAddress();
                    if (bAddress == null) {
                        return "";
                    }

                    StringBuilder sb = new StringBuilder();

                    for (byte b : bAddress) {
                        sb.append(String.format(AppPrefs.getStringValue(""), b));
                    }

                    if (!TextUtils.isEmpty(sb)) {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String readWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }

        Context appContext = context.getApplicationContext();
        WifiManager wifiMgr = (WifiManager) appContext.getSystemService(AppPrefs.getStringValue(""));
        WifiInfo info = null;
        try {
            info = wifiMgr.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == info) {
            return null;
        }
        String address = info.getMacAddress();
        if (!TextUtils.isEmpty(address)) {
            address = address.toUpperCase(Locale.ENGLISH);
        }
        return address;
    }


    private static String androidId;

    private static String getAndroidId(Context context) {
        if (androidId != null) {
            return androidId;
        }

        if (androidId == null && ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            return "";
        }

        String aid = null;
        if (context != null) {
            aid = Settings.Secure.getString(context.getContentResolver(), AppPrefs.getStringValue(""));
            androidId = aid;
        }
        return aid;
    }

    private static String getDeviceId(Context context) {
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        boolean isDebug = service != null && service.isDebug();
        if (isDebug) {
            String mockid = DeviceIdProvider.getDeviceId(context, service.getPrdId());
            if (!TextUtils.isEmpty(mockid)) {
                return mockid;
            }
        }

        if (androidId != null) {
            return androidId;
        }

        if (service.isDisableAndroidId()) {
            return "";
        }

        String aid = getAndroidId(context);
        if (!TextUtils.isEmpty(aid)) {
            androidId = aid;
        }
        return aid;
    }

    /**
     * 是否为平板
     */
    private static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }

    /**
     * 获取应用的版本名称
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;

    }

    /**
     * 获取应用的版本号
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获得国家码
     */
    private static String getCountryCode(Context context) {
        Locale defLocale = Locale.getDefault();

        String lc = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(AppPrefs.getStringValue(""));
            if (tm != null && (lc = tm.getSimCountryIso()) != null && !lc.equals("")) {
                lc = String.format(AppPrefs.getStringValue(""), defLocale.getLanguage().toLowerCase(), lc.toLowerCase());
            }
        } catch (Throwable e) {
        }

        if (lc == null || lc.equals("")) {
            lc = String.format(AppPrefs.getStringValue(""), defLocale.getLanguage().toLowerCase(), defLocale.getCountry().toLowerCase());
        }

        if (lc == null) {
            lc = AppPrefs.getStringValue("");
        }

        return lc;
    }

    /**
     * 获得SIM卡所在国家码
     */
    private static String getSimCountryCode(Context context) {
        String lc = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(AppPrefs.getStringValue(""));
            if (tm != null) {
                lc = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        if (lc == null || lc.equals("")) {
            lc = Locale.getDefault().getCountry().toLowerCase();
        }
        return lc;
    }

    /**
     * 获得SIM卡所在运营商编码
     */
    private static String getSimOperator(Context context) {
        String lc = AppPrefs.getStringValue("");
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(AppPrefs.getStringValue(""));
                lc = telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
        }
        return lc;
    }

    /**
     * 判断网络是否连接
     */
    private static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(AppPrefs.getStringValue(""));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean hasActiveNetwork(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(AppPrefs.getStringValue(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static String getNetworkName(Context context) {
        String networkName = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(AppPrefs.getStringValue(""));

        } catch (Exception e) {
        }
        return networkName;
    }

    private static String systemProperty = null;
    private static String userAgent = null;

    private static void initUserAgent(final Context context) {
        if (userAgent != null || systemProperty != null) {
            return;
        }
        ThreadUtils3.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    systemProperty = System.getProperty(AppPrefs.getStringValue(""));
                    userAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {

                }
            }
        });

    }

    private static String getSystemProperty() {
        return systemProperty;
    }

    private static String getUserAgent() {
        return userAgent;
    }

    private static String readCommandOutput() {
        String mac = null;
        try {
            Process p = Runtime.getRuntime().exec(AppPrefs.getStringValue(""));
            InputStreamReader r = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(r);
            String line = "";
            while (mac == null) {
                if (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        mac = line.trim();
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return mac;
    }


    private static void shakeView(final View view) {
        final TranslateAnimation animationTranslate = new TranslateAnimation(0, -5, 0, 0);
        animationTranslate.setInterpolator(new OvershootInterpolator());
        animationTranslate.setDuration(100);
        animationTranslate.setRepeatCount(3);
        animationTranslate.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(animationTranslate);
    }


    private static void expandViewHeight(final View view, final int expandedHeight,
                                         long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                float fraction = value / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, expandedHeight);
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();

    }

    private static void animateNameView(TextView nameTv, AnimatorListenerAdapter end) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(nameTv,
                AppPrefs.getStringValue(""), 0f, 360f);
        firstAnimator.setDuration(250);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(nameTv, AppPrefs.getStringValue(""), 0.2f, 1f);
        secondAnimator.setDuration(250);

        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(nameTv, AppPrefs.getStringValue(""), 0.2f, 1f);
        thirdAnimator.setDuration(250);
        thirdAnimator.addListener(end);

        animatorSet.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        animatorSet.start();

    }


}
