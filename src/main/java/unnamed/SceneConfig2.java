/*
 * Process-wide configuration singleton for the ad SDK. Values live in two places: a HashMap cache
 * that lasts only as long as the instance (test mode, power, VIP, channel, user id and skip flags)
 * and the default PreferenceStore, which keeps ad, log, debug, region, version, token and privacy
 * flags across restarts. Setters returning SceneConfig2 can be chained. The ad switch is read back
 * through isAdEnabled and isAdAllowedForUser, and setVipFlagAndNotify posts a sticky EventBus
 * Toggle so subscribers learn the new state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.PackageUtils;
import com.obraren.sceneadsdk.debug.SceneAdDebug;
import com.obraren.tool.utils.CheckUtils;
import com.obraren.tool.utils.DeviceUtils;
import com.obraren.tool.utils.ToastUtils2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SceneConfig2 {
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile SceneConfig2 instance;
    private static final String flagKey = AppPrefs.getStringValue("");
    private static final Set<String> blockedKeys = new HashSet<>();
    private static Boolean enabledCache = null;
    private SdkCallback callback;

    private final String adEnabledKey = AppPrefs.getStringValue("");
    private final String skipKey = AppPrefs.getStringValue("");
    private final String logKey = AppPrefs.getStringValue("");
    private final String tokenKey = AppPrefs.getStringValue("");
    private final String versionKey = AppPrefs.getStringValue("");
    private final String channelKey = AppPrefs.getStringValue("");
    private final String userIdKey = AppPrefs.getStringValue("");
    private final String vipKey = AppPrefs.getStringValue("");
    private final String debugKey = AppPrefs.getStringValue("");
    private final String powerKey = AppPrefs.getStringValue("");
    /**
     * In-memory only: anything put here is lost when the process ends, and the getters fall back
     * to fixed defaults for keys never set.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    static {
        blockedKeys.add(AppPrefs.getStringValue(""));
        blockedKeys.add(AppPrefs.getStringValue(""));
        blockedKeys.add(AppPrefs.getStringValue(""));
        blockedKeys.add(AppPrefs.getStringValue(""));
        blockedKeys.add(AppPrefs.getStringValue(""));
        blockedKeys.add(AppPrefs.getStringValue(""));
    }

    /**
     * Double-checked locking: the unlocked null check keeps the common path lock-free, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static SceneConfig2 getInstance() {
        if (instance == null) {
            synchronized (SceneConfig2.class) {
                if (instance == null) {
                    instance = new SceneConfig2();
                }
            }
        }
        return instance;
    }

    /**
     * Under CheckUtils.isRestricted the id comes from DeviceIdHelper; otherwise it is an empty
     * string when the SDK disables Android ID, else DeviceUtils.getAndroidId. The restricted check
     * runs first, so it wins even when Android ID is disabled.
     */
    private static String getDeviceId(Context context) {
        if (CheckUtils.isRestricted()) {
            return DeviceIdHelper.getAndroidId(context);
        }
        if (SceneAdSdk.isDisableAndroidId()) {
            return "";
        }
        return DeviceUtils.getAndroidId(context);
    }

    /**
     * An empty id yields false; otherwise an id ending in '4' (code 52) or 'f' (code 102) gives
     * true, and one ending in 'a' (code 97) gives false.
     */
    public static boolean isEvenDeviceId(Context context) {
        String deviceId = getDeviceId(context);
        // parity of the character code of the last character
        return !TextUtils.isEmpty(deviceId) && Integer.valueOf(deviceId.charAt(deviceId.length() - 1)) % 2 == 0;
    }

    public void setStoredAdEnabled(boolean enabled) {
        ToastUtils2.log(AppPrefs.getStringValue(""), AppPrefs.getStringValue("") + enabled);
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putBoolean(AppPrefs.getStringValue(""), enabled);
        store.apply();
    }

    /**
     * Returns true, so the guarded branches in setVipFlagAndNotify and isAdEnabled always run.
     */
    private static boolean isEnabled() {
        return true;
    }

    /**
     * Test mode lives only in the cache, so it must be set again after each process start, and
     * isTestMode returns false until then.
     */
    public SceneConfig2 setTestMode(boolean testMode) {
        cache.put(flagKey, testMode);
        return this;
    }

    public SceneConfig2 setRegion(String region) {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        // A region counts as overseas only when it is non-empty and contains a marker string read
        // through AppPrefs; null and "" both store false.
        boolean isOverseas = !TextUtils.isEmpty(region) && region.contains(AppPrefs.getStringValue(""));
        store.putBoolean(AppPrefs.getStringValue(""), isOverseas);
        store.commit();
        return this;
    }

    public SceneConfig2 setVipFlagAndNotify(boolean vipFlag) {
        if (isEnabled()) {
            PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
            store.putBoolean(powerKey, vipFlag);
            store.commit();
            // The flag is written before isAdAllowedForUser runs, so the Toggle carries the new
            // value; being sticky, it is also delivered to subscribers that register later.
            EventBus.getDefault().postSticky(new Toggle(isAdAllowedForUser()));
        }
        return this;
    }

    public boolean isAdAllowedForUser() {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        // A stored true under this key blocks ads outright, whatever isAdEnabled says.
        if (store.getBoolean(AppPrefs.getStringValue(""), false)) {
            return false;
        }
        return isAdEnabled();
    }

    public boolean isAdEnabled() {
        if (isEnabled()) {
            PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
            // A stored powerKey flag wins; with none stored the result is true, since isEnabled
            // returns true, so ads stay on until setVipFlagAndNotify(false) stores false.
            if (store.containsKey(powerKey)) {
                return store.getBoolean(powerKey, true);
            }
            return isEnabled();
        }
        return false;
    }

    public boolean isDebugOn() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(AppPrefs.getStringValue(""), false);
    }

    public boolean isAutoPlay() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(adEnabledKey, false);
    }

    public boolean isPowerEnabled() {
        // Reads the cache under debugKey, the key setPowerEnabled writes, and defaults to false.
        if (cache.containsKey(debugKey)) {
            return (Boolean) cache.get(debugKey);
        }
        return false;
    }

    public void setPowerEnabled(boolean enabled) {
        cache.put(debugKey, enabled);
    }

    public void setDebugLevel(int level) {
        // The level is stored as a string in SceneAdDebug, not in the cache or the
        // PreferenceStore.
        SceneAdDebug.getInstance().setValue(AppPrefs.getStringValue(""), String.valueOf(level));
    }

    public void saveVersion(String version) {
        // Null or empty versions are ignored, leaving any earlier stored version; others are
        // stored trimmed, so " 1.2 " becomes "1.2".
        if (TextUtils.isEmpty(version)) {
            return;
        }
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putString(AppPrefs.getStringValue(""), version.trim());
        store.apply();
    }

    public void setVipEnabled(boolean enabled) {
        cache.put(vipKey, enabled);
    }

    public void setChannel(String channel) {
        // Kept both in the cache, which hasChannel and getChannel read, and in the
        // PreferenceStore; after a restart hasChannel is false until setChannel runs again, even
        // though the stored value remains.
        cache.put(channelKey, channel);
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putString(AppPrefs.getStringValue(""), channel);
        store.apply();
    }

    public void setUserId(String userId) {
        this.cache.put(userIdKey, userId);
    }

    public void setPrivacyAgreed(boolean agreed) {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putBoolean(AppPrefs.getStringValue(""), agreed);
        store.commit();
    }

    public void saveToken(String token) {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putString(AppPrefs.getStringValue(""), token);
        store.apply();
    }

    public SdkCallback getCallback() {
        return this.callback;
    }

    public void setCallback(SdkCallback callback) {
        this.callback = callback;
    }

    public String getVersion() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getString(AppPrefs.getStringValue(""), "");
    }

    public boolean hasChannel() {
        return cache.containsKey(channelKey);
    }

    public boolean isDisplayed() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(AppPrefs.getStringValue(""), false);
    }

    public boolean isAdAllowed() {
        return isAdEnabled();
    }

    public boolean isAgreedStored() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(AppPrefs.getStringValue(""), false);
    }

    /**
     * Defaults to true when nothing is stored, where isAgreedStored defaults to false.
     */
    public boolean isAgreedOrDefault() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(AppPrefs.getStringValue(""), true);
    }

    public int getAppId() {
        // The debug value, with a default read through AppPrefs, must parse as an integer or
        // parseInt throws NumberFormatException; a parsed 0 falls back to the app's version code.
        int appId = Integer.parseInt(SceneAdDebug.getInstance().getValue(AppPrefs.getStringValue(""), AppPrefs.getStringValue("")));
        if (appId == 0) {
            appId = PackageUtils.getVersionCode(Utils.getApp(), Utils.getApp().getPackageName());
        }
        return appId;
    }

    public String getUserId() {
        if (cache.containsKey(userIdKey)) {
            return (String) cache.get(userIdKey);
        }
        return "";
    }

    public String getRegion() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getString(AppPrefs.getStringValue(""), "");
    }

    @Nullable
    public String getToken() {
        // Unlike the other string getters, returns null rather than "" when no token was saved.
        return PreferenceStore.getDefaultStore(Utils.getApp()).getString(AppPrefs.getStringValue(""), null);
    }

    public String getChannel() {
        if (cache.containsKey(channelKey)) {
            return (String) cache.get(channelKey);
        }
        return "";
    }

    public boolean isVipEnabled() {
        if (cache.containsKey(vipKey)) {
            return (Boolean) cache.get(vipKey);
        }
        return false;
    }

    public boolean isOffline() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(AppPrefs.getStringValue(""), false);
    }

    public void setSkipFlag(boolean skip) {
        this.cache.put(skipKey, skip);
    }

    public boolean isLogEnabled() {
        // Defaults to true when nothing is stored.
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(logKey, true);
    }

    public boolean isSkipFlag() {
        if (cache.containsKey(skipKey)) {
            return (Boolean) cache.get(skipKey);
        }
        // Defaults to true when never set, unlike the other cached flags, which default to false.
        return true;
    }

    public boolean isTestMode() {
        if (cache.containsKey(flagKey)) {
            return (Boolean) cache.get(flagKey);
        }
        return false;
    }

    public boolean isNotificationOn() {
        return PreferenceStore.getDefaultStore(Utils.getApp()).getBoolean(AppPrefs.getStringValue(""), false);
    }

    public SceneConfig2 setAutoPlay(boolean autoPlay) {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putBoolean(AppPrefs.getStringValue(""), autoPlay);
        store.apply();
        return this;
    }

    public SceneConfig2 setLogEnabled(boolean enabled) {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putBoolean(AppPrefs.getStringValue(""), enabled);
        store.apply();
        return this;
    }

    public SceneConfig2 setAdEnabled(boolean enabled) {
        PreferenceStore store = PreferenceStore.getDefaultStore(Utils.getApp());
        store.putBoolean(AppPrefs.getStringValue(""), enabled);
        store.apply();
        return this;
    }
}
