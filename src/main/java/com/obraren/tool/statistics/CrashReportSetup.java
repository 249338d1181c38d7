/*
 * Starts, reconfigures and stops the CrashReporter singleton according to a boolean switch in the
 * default SharedPreferences. start creates an instance, keeps it in a static field, stores the
 * context and registers the instance as a change listener before reading the switch. If the switch
 * is on, configureCrashReporter sets the report Uri, notification mode and resource options, then
 * inits and starts the reporter. Later changes to that key start the reporter again or stop it.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.app.AppPrefs;
import com.obraren.tool.statistics.internal.crashreport.CrashLog;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * 应用启动时，设置崩溃上报相关的信息
 */
public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These keys come from AppPrefs; createNotificationOptions uses seven of them as Bundle keys.
     */
    public static final String TAG_KEY = AppPrefs.getStringValue("");
    public static final String ICON_ERROR_KEY = AppPrefs.getStringValue("");
    public static final String TICKER_TEXT_KEY = AppPrefs.getStringValue("");
    public static final String TITLE_KEY = AppPrefs.getStringValue("");
    public static final String TEXT_KEY = AppPrefs.getStringValue("");
    public static final String ICON_INFO_KEY = AppPrefs.getStringValue("");
    public static final String DIALOG_TITLE_KEY = AppPrefs.getStringValue("");
    public static final String DIALOG_TEXT_KEY = AppPrefs.getStringValue("");
    public static final String EXTRA_OPTION_KEY = AppPrefs.getStringValue("");
    public static final String SPARE_OPTION_KEY = AppPrefs.getStringValue("");
    public static final String RESERVED_OPTION_KEY = AppPrefs.getStringValue("");

    /**
     * Preference key of the switch that enables or disables crash reporting.
     */
    private static final String ENABLED_PREF_KEY = AppPrefs.getStringValue("");

    private Context context = null;
    SharedPreferences preferences = null;

    /**
     * SharedPreferences holds its listeners weakly: this keeps the started one.
     */
    private static CrashReportSetup started;

    public static void start(Context context) {
        // Each call builds and registers a new instance; the static field keeps only the latest.
        started = new CrashReportSetup();
        started.initPreferences(context);
    }

    private void configureCrashReporter() {
        CrashLog.log(TAG_KEY, AppPrefs.getStringValue("") + context.getPackageName() + AppPrefs.getStringValue(""));
        CrashReporter crashReporter = CrashReporter.getInstance();
        crashReporter.setReportUri(getReportUri());
        crashReporter.setInteractionMode(getInteractionMode());
        crashReporter.setNotificationOptions(createNotificationOptions());
        // The setters run before init and start, so the reporter starts with the Uri, mode and
        // options already in place.
        crashReporter.init(context.getApplicationContext());
        crashReporter.start();
    }

    private void initPreferences(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered before the switch is read, so changes made after this point reach
        // onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean shouldACRABeEnabled = false; // default disabled
        try {
            // A missing key reads as true, so reporting is on by default; if the stored value is
            // not a boolean, the exception is swallowed and the false initial value leaves
            // reporting off.
            shouldACRABeEnabled = preferences.getBoolean(ENABLED_PREF_KEY, true);
        } catch (Exception e) {
        }

        if (shouldACRABeEnabled) {
            configureCrashReporter();
        } else {
            // crash reporting is disabled
            CrashLog.log(TAG_KEY, AppPrefs.getStringValue("") + this.context.getPackageName() + AppPrefs.getStringValue(""));
        }
    }

    /**
     * 构建崩溃通知与对话框所用的资源选项
     */
    public Bundle createNotificationOptions() {
        Bundle options = new Bundle();

        // Values are resource ids: framework drawables for the icons and module strings for the
        // text.
        options.putInt(ICON_ERROR_KEY, android.R.drawable.stat_notify_error);
        options.putInt(TICKER_TEXT_KEY, R.string.crash_notif_ticker_text);
        options.putInt(TITLE_KEY, R.string.crash_notif_title);
        options.putInt(TEXT_KEY, R.string.crash_notif_text);
        options.putInt(ICON_INFO_KEY, android.R.drawable.ic_dialog_info);
        options.putInt(DIALOG_TITLE_KEY, R.string.crash_dialog_title);
        options.putInt(DIALOG_TEXT_KEY, R.string.crash_dialog_text);

        return options;
    }

    /**
     * 获取报告路径
     */
    public String getReportPath() {
        return AppPrefs.getStringValue("");
    }

    /**
     * 获取报告Uri
     */
    public Uri getReportUri() {
        // The Uri is the concatenation of a prefix, getReportPath() and a suffix, each taken from
        // AppPrefs.
        return Uri.parse(AppPrefs.getStringValue("") + getReportPath() + AppPrefs.getStringValue(""));
    }

    ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

        // Other keys are ignored; the switch is reread through the field, with the same true
        // default and false on a read error.
        if (ENABLED_PREF_KEY.equals(key)) {
            Boolean enableValue = false;
            try {
                enableValue = this.preferences.getBoolean(ENABLED_PREF_KEY, true);
            } catch (Exception e) {
            }

            if (enableValue == true) {
                // Switching on runs the full setup again, including init and start, on every
                // change to true.
                configureCrashReporter();
            } else {
                CrashReporter crashReporter = CrashReporter.getInstance();
                crashReporter.stop();
            }
        }
    }

}
