/*
 * String constants used as preference-storage keys. Most are grouped into nested interfaces by
 * feature, and a few sit at top level. Interface fields are implicitly public static final, so
 * each is read directly, e.g. PreferenceKeys.SignalKeys.currentSignalKey. Changing a value changes
 * where data is stored, so anything saved under the old string is no longer found. Nesting
 * separates only the Java names, not the strings, so two equal values used with the same store
 * would share one entry.
 */
package unnamed;

/**
 * 保存Key的类
 */
public interface PreferenceKeys {


    /**
     * 请求快捷键次数
     */
    String requestAddShortcutTimesKey = "REQUEST_ADD_SHORTCUT_TIMES";

    /**
     * xmoss 显示次数
     */
    String xmossShowTimesKey = "XMOSS_SHOW_TIMES";

    /**
     * xmoss 开始显示的时间
     */
    String xmossStartShowTimeKey = "XMOSS_START_SHOW_TIME";

    /**
     * 上一次初始化 GdtAPKManager 的时间
     */
    String lastInitGdtApkManagerTimeKey = "LAST_INIT_GDT_APK_MANAGER_TIME";

    /**
     * 位置权限对话框被拒绝的时间
     */
    String locationDialogDeniedTimeKey = "LOCATION_DIALOG_DENIED_TIME";

    /**
     * 是否可以从 sd 卡获取日志
     */
    String canLogcatFromSdKey = "CAN_LOGCAT_FROM_SD";

    /**
     * 微信登录信息缓存
     */
    String wxLoginInfoKey = "WX_LOGIN_INFO_KEY";

    /**
     * Unlike most keys here, this value and the next are lowercase, and lookups match the exact
     * string.
     */
    String defaultWebViewKey = "default_web_view";

    String accountSharedFileKey = "account_shared_file";

    /**
     * Members of nested interfaces are implicitly static and are reached through the outer
     * interface name without any instance.
     */
    interface SignalKeys {
        /**
         * 当前信号
         */
        String currentSignalKey = "CURRENT_SIGNAL";

        /**
         * 当前线路
         */
        String currentLineKey = "CURRENT_LINE";

        /**
         * 信号个数
         */
        String signalCountsKey = "SIGNAL_COUNTS";

        /**
         * 是否已经在免费 wifi 之后显示过信号
         */
        String hasShowFreeWifiAfterSignalKey = "HAS_SHOW_FREE_WIFI_AFTER_SIGNAL";
    }

    /**
     * Each single-key group below still needs its outer name to be referenced, e.g.
     * PreferenceKeys.ShakeKeys.hasShowShakeDialogKey.
     */
    interface ShakeKeys {
        String hasShowShakeDialogKey = "HAS_SHOW_SHAKE_DIALOG";
    }

    interface ScreenKeys {
        String screenRegisterKey = "SCREEN_REGISTER";
    }

    /**
     * Seven keys shared by the plaque ad timing and switch logic; each name must stay unique
     * within this group.
     */
    interface PlaqueAdKeys {
        /**
         * 插屏广告-打开应用时间
         */
        String plaqueAdOpenAppTimeKey = "PLAQUE_AD_OPEN_APP_TIME";

        /**
         * 插屏广告时间
         */
        String plaqueAdTimeKey = "PLAQUE_AD_TIME";

        /**
         * 插屏广告展示时间
         */
        String plaqueAdShowTimeKey = "PLAQUE_AD_SHOW_TIME";

        /**
         * 插屏广告记录时间
         */
        String plaqueAdRecordTimeKey = "PLAQUE_AD_RECORD_TIME";

        /**
         * 插屏广告展示的开关
         */
        String plaqueAdSwitchKey = "PLAQUE_AD_SWITCH";

        /**
         * 插屏广告服务端间隔时间
         */
        String plaqueAdServerIntervalTimeKey = "PLAQUE_AD_SERVER_INTERVAL_TIME";

        /**
         * 两次插屏广告展示的时间间隔
         */
        String plaqueAdIntervalTimeKey = "PLAQUE_AD_INTERVAL_TIME";
    }

    /**
     * Two unrelated-looking keys share this group; their values are independent strings.
     */
    interface CountDownKeys {
        String needCountDownKey = "NEED_COUNT_DOWN";

        String disconnectRemindKey = "DISCONNECT_REMIND";
    }

    /**
     * Keys for battery values and a shown-once flag; their strings follow the upper-case pattern
     * used elsewhere.
     */
    interface BatteryKeys {
        String batteryHealthPercentageKey = "BATTERY_HEALTH_PERCENTAGE";
        String batteryRemainYearsCacheKey = "BATTERY_REMAIN_YEARS_CACHE";
        String hasShowBatteryTipBtnAnimKey = "HAS_SHOW_BATTERY_TIP_BTN_ANIM";
    }

    interface WithdrawKeys {
        String hasShowWithdrawDialogKey = "HAS_SHOW_WITHDRAW_DIALOG";
    }

    interface AutoSpeedKeys {
        String hasShowAutoSpeedKey = "HAS_SHOW_AUTO_SPEED";
    }

    interface CleanKeys {
        String cleanKey = "CLEAN";
    }

    /**
     * Largest group here, with nine keys for the free Wi-Fi flow and its counters.
     */
    interface FreeWifiKeys {
        String hasShowFreeWifiDialogKey = "HAS_SHOW_FREE_WIFI_DIALOG";

        /**
         * The 2333 in this name and value is part of the literal key, not a computed number; the
         * same holds for the times key below.
         */
        String hasShowRewardVideoPosition2333Key = "HAS_SHOW_REWARD_VIDEO_POSITION_2333";

        String freeWifiOutDialogShowTimesKey = "FREE_WIFI_OUT_DIALOG_SHOW_TIMES";

        String freeWifiOutFirstLoopKey = "FREE_WIFI_OUT_FIRST_LOOP";

        String freeWifiOutFirstEnterAppKey = "FREE_WIFI_OUT_FIRST_ENTER_APP";

        String freeWifiOutFirstLeftTimeKey = "FREE_WIFI_OUT_FIRST_LEFT_TIME";

        String hasShowRewardVideoPosition2333TimesKey = "HAS_SHOW_REWARD_VIDEO_POSITION_2333_TIMES";

        String freeWifiPushTimesKey = "FREE_WIFI_PUSH_TIMES";

        /**
         * 上次循环的时间
         */
        String lastCycleTimeKey = "LAST_CYCLE_TIME";
    }

    /**
     * Three keys sharing the APPLY_PULLBACK prefix in their stored strings.
     */
    interface PullbackKeys {
        String applyPullbackConfigListKey = "APPLY_PULLBACK_CONFIG_LIST";

        String applyPullbackTimesKey = "APPLY_PULLBACK_TIMES";

        String applyPullbackStartLoopTimesKey = "APPLY_PULLBACK_START_LOOP_TIMES";
    }

    /**
     * push按钮状态
     */
    String pushBtnStatusKey = "PUSH_BTN_STATUS";
    /**
     * Top-level keys declared after the nested groups still belong to PreferenceKeys itself, not
     * to PullbackKeys.
     */
    String hasRequestWifiIndexKey = "HAS_REQUEST_WIFI_INDEX";
    String directLinkPushKey = "DIRECT_LINK_PUSH";


    /**
     * 权限相关字段
     */
    interface PermissionKeys{

        /**
         * 存储被拒绝的时间
         */
        String storageDeniedTimeKey = "STORAGE_DENIED_TIME";

        /**
         * 定位被拒绝的时间
         */
        String locationDeniedTimeKey = "LOCATION_DENIED_TIME";

        /**
         * 定位拒绝并且展示弹窗的提示时间
         */
        String locationDeniedTipsTimeKey = "LOCATION_DENIED_TIPS_TIME";

        /**
         * 相机被拒绝的时间
         */
        String cameraDeniedTimeKey = "CAMERA_DENIED_TIME";

        String phoneDeniedTimeKey = "PHONE_DENIED_TIME";
    }
}
