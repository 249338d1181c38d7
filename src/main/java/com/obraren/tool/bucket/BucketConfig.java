/*
 * Holds the settings a host app passes to the bucket framework: notification text, icons and
 * actions, keep-alive and process options, channel values, and production and test hosts for the
 * server and H5 pages. Instances normally come from the nested Builder. Its build copies the
 * builder's fields one by one into a fresh BucketConfig, substitutes appName when title is empty,
 * and pushes debugMode into the static debug flags of CheckUtils and ToastUtils2. After that the
 * config is read through getters; its own setters cover only extra, wakeListener and iconRes. The
 * ecpm methods return fixed values.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.app.AppPrefs;
import com.obraren.tool.utils.CheckUtils;
import com.obraren.tool.utils.ToastUtils2;

import java.util.List;

import net.keep.NotificationConfig;

import unnamed.ProgressListener;
import unnamed.TaskCallback;

/**
 * 通用框架配置数据类
 */

public class BucketConfig {

    /**
     * These initializers only decide values that the builder does not supply. build overwrites
     * every field Builder also declares, so a built config shows Builder's defaults, and these
     * apply as written only to new BucketConfig().
     */
    private String ticker = "";
    private String appName = "";
    private String description = "";
    private String subtitle = "";
    private String content = "";
    /**
     * Field initializers run in the constructor, so every BucketConfig, including the one made
     * inside build, calls AppPrefs.getStringValue once for each such field before build assigns
     * over the copied ones.
     */
    private String channel = AppPrefs.getStringValue("");
    private int priority = 0;
    private String iconUrl = "";
    private String largeIconUrl = "";
    /**
     * Returned by reference; through setExtra it is one of the values that can change after build.
     */
    private Object extra;
    private String actionLabel = "";
    private String actionText = "";
    private String actionUrl = "";
    private String actionTarget = "";
    private String actionPayload = "";
    private String smallIcon = AppPrefs.getStringValue("");
    private String largeIcon = AppPrefs.getStringValue("");
    private String title = "";
    private String buttonText = AppPrefs.getStringValue("");
    private String tagline = AppPrefs.getStringValue("");
    /**
     * Stays non-null only as long as setActionIntent is never passed null, since build copies the
     * builder value without checking it.
     */
    @NonNull
    private String actionIntent = "";
    /**
     * Zero when no icon resource was set, the default for an int field.
     */
    private int iconRes;
    private boolean showOnLock = false;
    private boolean autoCancel = false;
    /**
     * No Builder setter feeds soundUri, groupKey, category, sortKey or cacheKey, so a built config
     * returns the values from these initializers.
     */
    private String soundUri = AppPrefs.getStringValue("");
    private String groupKey = AppPrefs.getStringValue("");
    private String category = AppPrefs.getStringValue("");
    private String sortKey = AppPrefs.getStringValue("");
    private String cacheKey = AppPrefs.getStringValue("");

    // 基础功能配置参数
    private boolean debugMode;              // 是否开启调试模式
    /**
     * build copies the builder's mainClass without a null check, so this is null when setMainClass
     * was never called; the same holds for serviceClass.
     */
    @NonNull
    private Class<?> mainClass;             // 主界面类
    @NonNull
    private Class<?> serviceClass;          // 服务类
    /**
     * Neither class gives processName or processTag a default, so both are null unless set on the
     * builder.
     */
    private String processName;             // 进程名称
    private String processTag;              // 进程标签

    /**
     * A built config starts at 1, Builder's default; the 0 default here shows only on an instance
     * made with new.
     */
    private int serviceType;                // 服务类型
    private NotificationConfig notificationConfig;  // 通知栏配置
    /**
     * A second NotificationConfig type, from the keeplivedemo package. It is separate from
     * notificationConfig above and is filled by setKeepAliveConfig.
     */
    private com.noah.keeplivedemo.NotificationConfig keepAliveConfig;

    // 其他配置参数
    private boolean autoStart;              // 是否自动启动
    /**
     * Built configs default to true because Builder starts enableKeepAlive at true; new
     * BucketConfig() leaves it false.
     */
    private boolean enableKeepAlive;        // 是否启用保活
    private ProgressListener wakeListener;  // 唤醒监听

    /**
     * The same List object given to Builder.setClassList, so later changes to that list show
     * through here; null when no list was set.
     */
    private List<Class<?>> classList;

    private TaskCallback callback;

    /**
     * Neither class gives channelName or channelId a default, so both are null unless
     * setChannelName or setChannelId was used. They are separate from the channel field above.
     */
    private String channelName;         // 渠道名称
    private String channelId;           // 渠道id

    /**
     * All four hosts are null until Builder.setHosts is called, since it is their only setter.
     */
    private String primaryServerHost;   // 服务器地址（正式）
    private String secondaryServerHost; // 服务器地址（测试）
    private String primaryH5Host;       // H5地址（正式）
    private String secondaryH5Host;     // H5地址（测试）
    private String debugKey;            // 调试面板：测试环境标识
    private String releaseKey;          // 调试面板：正式环境标识
    private String adListPath;          // 调试面板：广告位列表接口路径

    public String getTicker() {
        return ticker;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public boolean isEnableKeepAlive() {
        return enableKeepAlive;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    /**
     * Replaces the payload on an already built config; the builder that made it is not affected.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Replaces the listener after build; code that already called getWakeListener keeps the
     * earlier object.
     */
    public void setWakeListener(ProgressListener wakeListener) {
        this.wakeListener = wakeListener;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isShowOnLock() {
        return showOnLock;
    }

    public int getPriority() {
        return priority;
    }

    public String getActionPayload() {
        return actionPayload;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * Returns the builder's channel, which is an AppPrefs-derived default unless setChannel
     * replaced it. BucketManager.getChannel reads AppPrefs itself instead of this value.
     */
    public String getChannel() {
        return channel;
    }

    public String getTagline() {
        return tagline;
    }

    public ProgressListener getWakeListener() {
        return wakeListener;
    }

    public String getProcessTag() {
        return processTag;
    }

    public String getProcessName() {
        return processName;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public TaskCallback getCallback() {
        return callback;
    }

    public List<Class<?>> getClassList() {
        return classList;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public String getActionText() {
        return actionText;
    }

    public int getServiceType() {
        return serviceType;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public String getSoundUri() {
        return soundUri;
    }

    /**
     * null unless Builder.setNotificationConfig was called; no default object is created.
     */
    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public com.noah.keeplivedemo.NotificationConfig getKeepAliveConfig() {
        return keepAliveConfig;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    public Class<?> getMainClass() {
        return mainClass;
    }

    public String getAppName() {
        return appName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCategory() {
        return category;
    }

    /**
     * build replaces a null or empty title with appName, so this is empty only when both were
     * empty.
     */
    public String getTitle() {
        return title;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @NonNull
    public String getActionIntent() {
        return actionIntent;
    }

    /**
     * Can differ from the built value, since setIconRes on this config overwrites it.
     */
    public int getIconRes() {
        return iconRes;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getActionTarget() {
        return actionTarget;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getPrimaryServerHost() {
        return primaryServerHost;
    }

    public String getSecondaryServerHost() {
        return secondaryServerHost;
    }

    /**
     * Alias of getPrimaryServerHost: both return primaryServerHost, the production server address
     * according to its field comment.
     */
    public String getServerUrl() {
        return primaryServerHost;
    }

    /**
     * Alias of getSecondaryServerHost: both return secondaryServerHost, the test server address.
     */
    public String getTestServerUrl() {
        return secondaryServerHost;
    }

    public String getPrimaryH5Host() {
        return primaryH5Host;
    }

    public String getSecondaryH5Host() {
        return secondaryH5Host;
    }

    public String getDebugKey() {
        return debugKey;
    }

    public String getReleaseKey() {
        return releaseKey;
    }

    public String getAdListPath() {
        return adListPath;
    }

    // eCPM工具模块（/toolecpm/ecpm）：未安装，均为默认值
    public boolean isEcpmToolInstalled() {
        return false;
    }

    public boolean isEcpmToolEnabled() {
        return false;
    }

    /**
     * Returns an empty string, never null, like the other three ecpm String getters.
     */
    public String getEcpmToolPackageName() {
        return "";
    }

    public String getEcpmToolEntryPoint() {
        return "";
    }

    public String getEcpmToolVersion() {
        return "";
    }

    public String getEcpmToolDescription() {
        return "";
    }

    /**
     * Always null, so any caller that uses the result must check it first.
     */
    public ProgressListener getEcpmToolConfig() {
        return null;
    }

    // 应用参数（/toolconfig/config 提供）
    private String prdId;
    private String appId;
    private String appSecret;
    private String accessKey;
    private String productName;
    private String packageName;
    private String versionName;
    private int versionCode;
    private String buildFlavor;
    private int netMode;
    private String statisticsCode;
    private String activityChannel;
    private String currentChannel;
    private Class<?> launchActivityClass;

    public String getPrdId() {
        return prdId;
    }

    /**
     * Alias of getPrdId; both return the prdId field.
     */
    public String getProductId() {
        return prdId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getProductName() {
        return productName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getBuildFlavor() {
        return buildFlavor;
    }

    public int getNetMode() {
        return netMode;
    }

    public String getStatisticsCode() {
        return statisticsCode;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    /**
     * Collects settings through setters that each return this for chaining. build may be called
     * more than once. Each call produces a new BucketConfig that shares reference values with any
     * earlier build, such as extra, classList, callback and the listeners.
     */
    public static final class Builder {

        // 基础配置参数
        private boolean debugMode;
        // 主界面类
        @NonNull
        private Class<?> mainClass;
        // 服务类
        @NonNull
        private Class<?> serviceClass;
        private String processName;
        private String processTag;
        /**
         * Builder defaults override BucketConfig's: serviceType starts at 1 here and
         * enableKeepAlive at true, and build copies both, so a config built without setServiceType
         * reports 1.
         */
        private int serviceType = 1;
        private NotificationConfig notificationConfig;
        private com.noah.keeplivedemo.NotificationConfig keepAliveConfig;
        private boolean autoStart;
        private boolean enableKeepAlive = true;
        private ProgressListener wakeListener;
        private String appName = "";
        /**
         * These AppPrefs-backed defaults are read once, when the Builder is constructed, not when
         * build runs; each create() call reads them again.
         */
        private String channel = AppPrefs.getStringValue("");
        private String description = "";
        private String subtitle = "";
        private String content = "";
        private String ticker = "";
        private Object extra;
        private int priority = 0;
        private String iconUrl = "";
        private String largeIconUrl = "";
        private String actionLabel = "";
        private String actionText = "";
        private String actionUrl = "";
        private String actionTarget = "";
        private String actionPayload = "";
        private String smallIcon = AppPrefs.getStringValue("");
        private String largeIcon = AppPrefs.getStringValue("");
        private String title = "";
        private String buttonText = AppPrefs.getStringValue("");
        private String tagline = AppPrefs.getStringValue("");
        private String packageSuffix = AppPrefs.getStringValue("");
        @NonNull
        private String actionIntent = "";
        private int iconRes;
        private boolean showOnLock = false;
        private boolean autoCancel = false;

        private List<Class<?>> classList;

        private TaskCallback callback;

        private String channelName;
        private String channelId;
        private String primaryServerHost;
        private String secondaryServerHost;
        private String primaryH5Host;
        private String secondaryH5Host;

        /**
         * Same as new Builder(); the implicit constructor of this public nested class is public
         * too.
         */
        public static Builder create() {
            return new Builder();
        }

        /**
         * 设置大图链接
         *
         * @param largeIconUrl 大图链接
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setLargeIconUrl(String largeIconUrl) {
            this.largeIconUrl = largeIconUrl;
            return this;
        }

        /**
         * 设置主界面类
         *
         * @param mainClass 主界面类
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setMainClass(@NonNull Class<?> mainClass) {
            this.mainClass = mainClass;
            return this;
        }

        /**
         * 设置应用名称
         *
         * @param appName 应用名称
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setAppName(String appName) {
            // Also serves as the title when setTitle was not given a non-empty value.
            this.appName = appName;
            return this;
        }

        /**
         * 设置按钮文字
         *
         * @param buttonText 按钮文字
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setTitle(String title) {
            // An empty or null title here is replaced by appName in build.
            this.title = title;
            return this;
        }

        /**
         * 设置小图标
         *
         * @param smallIcon 小图标
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setSmallIcon(String smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        /**
         * 设置大图标
         *
         * @param largeIcon 大图标
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setLargeIcon(String largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        /**
         * 设置动作意图
         *
         * @param actionIntent 动作意图
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setActionIntent(@NonNull String actionIntent) {
            // A null here would reach getActionIntent despite its @NonNull, since build copies the
            // value as is.
            this.actionIntent = actionIntent;
            return this;
        }

        /**
         * Stores the TaskCallback that build hands to the config unchanged.
         */
        public Builder setCallback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 设置图标
         *
         * @param iconRes 图标
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setIconRes(int iconRes) {
            // Zero, the default, means no resource id was set.
            this.iconRes = iconRes;
            return this;
        }

        /**
         * 设置动作目标
         *
         * @param actionTarget 动作目标
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setActionTarget(String actionTarget) {
            this.actionTarget = actionTarget;
            return this;
        }

        /**
         * 设置是否自动取消
         *
         * @param autoCancel 是否自动取消
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setAutoCancel(boolean autoCancel) {
            // Defaults to false; build copies it into the config's autoCancel.
            this.autoCancel = autoCancel;
            return this;
        }

        /**
         * 设置描述
         *
         * @param description 描述
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 设置子标题
         *
         * @param subtitle 子标题
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * 设置消息内容
         *
         * @param content 内容
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置ticker文本
         *
         * @param ticker 文本
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setTicker(String ticker) {
            this.ticker = ticker;
            return this;
        }

        /**
         * 设置附加数据
         *
         * @param extra 内容
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setExtra(Object extra) {
            // Stored by reference; the same object reaches every config built afterwards.
            this.extra = extra;
            return this;
        }

        /**
         * 设置优先级
         *
         * @param priority 优先级
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setPriority(int priority) {
            // No range check; any int, negative included, is copied to the config.
            this.priority = priority;
            return this;
        }

        /**
         * 设置动作载体
         *
         * @param actionPayload 载体
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setActionPayload(String actionPayload) {
            this.actionPayload = actionPayload;
            return this;
        }

        /**
         * 建造BucketConfig
         *
         * @return BucketConfig
         */
        public BucketConfig build() {
            // A fresh object per call, so later setter calls on this builder leave earlier configs
            // untouched, apart from shared mutable objects.
            BucketConfig config = new BucketConfig();
            // Fields are copied one by one. A field added to both classes needs its own line here,
            // or built configs keep the BucketConfig initializer for it.
            config.ticker = this.ticker;
            config.iconUrl = this.iconUrl;
            config.actionPayload = this.actionPayload;
            config.appName = this.appName;
            config.tagline = this.tagline;
            config.smallIcon = this.smallIcon;
            config.actionTarget = this.actionTarget;
            config.channel = this.channel;
            config.largeIconUrl = this.largeIconUrl;
            config.content = this.content;
            config.actionText = this.actionText;
            config.buttonText = this.buttonText;
            config.largeIcon = this.largeIcon;
            config.title = this.title;
            config.actionUrl = this.actionUrl;
            config.subtitle = this.subtitle;
            config.actionLabel = this.actionLabel;
            config.description = this.description;
            config.priority = this.priority;
            config.debugMode = this.debugMode;
            config.serviceType = this.serviceType;
            config.notificationConfig = this.notificationConfig;
            config.keepAliveConfig = this.keepAliveConfig;
            config.enableKeepAlive = this.enableKeepAlive;
            config.processName = this.processName;
            config.processTag = this.processTag;
            config.autoStart = this.autoStart;
            config.wakeListener = this.wakeListener;
            config.mainClass = this.mainClass;
            config.serviceClass = this.serviceClass;
            config.actionIntent = this.actionIntent;
            config.iconRes = this.iconRes;
            config.extra = this.extra;
            config.classList = this.classList;
            config.channelId = this.channelId;
            config.channelName = this.channelName;
            config.showOnLock = this.showOnLock;
            config.autoCancel = this.autoCancel;
            config.callback = this.callback;
            config.primaryServerHost = this.primaryServerHost;
            config.secondaryServerHost = this.secondaryServerHost;
            config.primaryH5Host = this.primaryH5Host;
            config.secondaryH5Host = this.secondaryH5Host;

            // Every build has a global side effect: the debug flags of CheckUtils and ToastUtils2
            // are set here. BucketManager.init branches on CheckUtils.isDebug(), so the order of
            // build and init decides those branches.
            CheckUtils.setDebug(debugMode);
            ToastUtils2.setDebug(debugMode);

            // Tests the builder's title, so null counts as empty too. For example,
            // setAppName("Demo") with no setTitle gives a config title of "Demo", which overwrites
            // the empty string copied above.
            if (TextUtils.isEmpty(title)) {
                config.title = appName;
            }

            return config;
        }

        /**
         * 设置服务器与H5的正式、测试地址
         *
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setHosts(String primaryServerHost, String secondaryServerHost, String primaryH5Host, String secondaryH5Host) {
            // Arguments are positional: production server, test server, production H5, test H5,
            // matching the field comments. Passing two in swapped order swaps the environments
            // without any error.
            this.primaryServerHost = primaryServerHost;
            this.secondaryServerHost = secondaryServerHost;
            this.primaryH5Host = primaryH5Host;
            this.secondaryH5Host = secondaryH5Host;
            return this;
        }

        /**
         * 设置渠道
         *
         * @param channel 渠道
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setChannel(String channel) {
            // Replaces the AppPrefs-derived default that was read when this builder was created.
            this.channel = channel;
            return this;
        }

        /**
         * 设置短标题
         *
         * @param tagline 短标题
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setTagline(String tagline) {
            this.tagline = tagline;
            return this;
        }

        /**
         * 设置是否在锁屏时展示
         *
         * @param showOnLock showOnLock
         * @return Builder
         */
        public Builder setShowOnLock(boolean showOnLock) {
            this.showOnLock = showOnLock;
            return this;
        }

        /**
         * 设置监听器
         *
         * @param wakeListener 唤醒监听
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setWakeListener(ProgressListener wakeListener) {
            // The listener can be replaced later on the built config through its own
            // setWakeListener.
            this.wakeListener = wakeListener;
            return this;
        }

        /**
         * 设置进程标签
         *
         * @param processTag 进程标签
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setProcessTag(String processTag) {
            this.processTag = processTag;
            return this;
        }

        /**
         * 设置进程名称
         *
         * @param processName 进程名称
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setProcessName(String processName) {
            // No default in either class; without this call getProcessName returns null.
            this.processName = processName;
            return this;
        }

        /**
         * 设置动作链接
         *
         * @param actionUrl 动作链接
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        /**
         * 设置类集合
         *
         * @param classList 类集合
         * @return Builder
         */
        public Builder setClassList(@NonNull List<Class<?>> classList) {
            // Keeps the caller's list object rather than a copy; the built config holds the same
            // reference.
            this.classList = classList;
            return this;
        }

        /**
         * 设置是否开启调试模式
         *
         * @param debugMode 调试模式
         * @return Builder 返回自己，方便链式编程
         */
        public Builder setDebugMode(boolean debugMode) {
            // The flag reaches CheckUtils and ToastUtils2 only when build runs, not when this
            // setter is called.
            this.debugMode = debugMode;
            return this;
        }

        /**
         * 设置包名后缀
         * @param packageSuffix 包名后缀
         * @return Builder
         */
        public Builder setPackageSuffix(String packageSuffix) {
            this.packageSuffix = packageSuffix;
            return this;
        }

        /**
         * 设置渠道名称
         * @param channelName 渠道名称
         * @return Builder
         */
        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        /**
         * 设置渠道ID
         * @param channelId 渠道ID
         * @return Builder
         */
        public Builder setChannelId(String channelId) {
            // Independent of setChannel; build copies channel, channelId and channelName as three
            // separate fields.
            this.channelId = channelId;
            return this;
        }

        /**
         * 设置动作标签
         * @param actionLabel 动作标签
         * @return Builder
         */
        public Builder setActionLabel(String actionLabel) {
            this.actionLabel = actionLabel;
            return this;
        }

        /**
         * 设置动作文本
         * @param actionText 动作文本
         * @return Builder
         */
        public Builder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        /**
         * 设置是否自动启动
         * @param autoStart 是否自动启动
         * @return Builder
         */
        public Builder setAutoStart(boolean autoStart) {
            // Defaults to false, the value a boolean field starts with.
            this.autoStart = autoStart;
            return this;
        }

        /**
         * 设置是否开启保活机制
         * @param enableKeepAlive true:开启
         * @return Builder
         */
        public Builder setEnableKeepAlive(boolean enableKeepAlive) {
            // Starts true, so built configs enable keep-alive unless this is called with false.
            this.enableKeepAlive = enableKeepAlive;
            return this;
        }

        /**
         * 设置服务类型
         * @param serviceType 服务类型
         * @return Builder
         */
        public Builder setServiceType(int serviceType) {
            // No validation; when this is never called, the config gets 1.
            this.serviceType = serviceType;
            return this;
        }

        /**
         * 设置服务类
         * @param serviceClass 服务类
         * @return Builder
         */
        public Builder setServiceClass(@NonNull Class<?> serviceClass) {
            // Must be called before build for getServiceClass to return a class; there is no
            // default.
            this.serviceClass = serviceClass;
            return this;
        }

        /**
         * 设置通知栏配置
         * @param notificationConfig 通知栏配置
         * @return Builder
         */
        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            // Stored as given; null leaves getNotificationConfig returning null.
            this.notificationConfig = notificationConfig;
            return this;
        }

        /**
         * 设置保活配置
         * @param keepAliveConfig 保活配置
         * @return Builder
         */
        public Builder setKeepAliveConfig(com.noah.keeplivedemo.NotificationConfig keepAliveConfig) {
            this.keepAliveConfig = keepAliveConfig;
            return this;
        }

        /**
         * 设置图标地址
         * @param iconUrl 图标地址
         * @return Builder
         */
        public Builder setIconUrl(String iconUrl) {
            // iconUrl starts empty, so an unset value reads as "" rather than null.
            this.iconUrl = iconUrl;
            return this;
        }
    }
}
