/*
 * Static helpers that read device and app facts from Build, PackageManager, TelephonyManager, the
 * locale and Settings. Each method catches failures and returns a fallback instead of throwing: 0
 * for numbers, "PARAM_ERROR" for the Build strings and the Android ID, and an empty string for the
 * language.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceInfoUtils {

    /**
     * 得到安卓的Sdk版本
     */
    public static int getSdkVersion(){
        try {
            return Build.VERSION.SDK_INT;
        }catch (Exception e){
            return 0;
        }

    }

    /**
     * 获取当前应用的版本号。
     * @param context 上下文对象
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        // versionCode stays 0 when the package lookup throws, so a result of 0 covers both a null
        // context and a failed lookup.
        int versionCode = 0;
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        }catch (Exception e){
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 得到设备品牌
     */
    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Exception e) {
            return "PARAM_ERROR";
        }
    }

    /**
     * 当前的MCC
     * @param context 上下文对象
     * @return 当前的SIM卡的MCC, 取出前3个数字
     */
    public static short getSimMcc(Context context) {
        if (context == null){
            return 0;
        }
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getSimOperator();
            // The SIM operator string begins with the three-digit MCC; for example, "46001" gives
            // "460" and returns 460. Shorter strings and non-numeric text, whose parse exception
            // is caught, return 0.
            if (operator != null && operator.length() >= 3){
                int mcc = Short.parseShort(operator.substring(0, 3));
                return (short)mcc;
            }
        }catch (Exception e){
        }

        return 0;
    }

    /**
     * 获取系统版本号
     * @return 如："7.0"
     */
    public static String getOsRelease(){
        try {
            return Build.VERSION.RELEASE;
        }catch (Exception e){
            return "PARAM_ERROR";
        }
    }

    /**
     * 获取语言
     * @param context 上下文对象
     */
    public static String getLanguage(Context context){
        // A null context returns null, while a lookup failure returns an empty string, so callers
        // see two different fallbacks.
        if(context == null){
            return null;
        }
        try{
            return context.getResources().getConfiguration().locale.getLanguage();
        }catch (Exception e){
            return "";
        }
    }

    /**
     * 获得设备硬件型号
     */
    public static String getModel(){
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "PARAM_ERROR";
        }
    }

    /**
     * 当前的MNC
     * @param context 上下文对象
     * @return 当前的SIM卡的MNC, 取出第4~5个数字
     */
    public static short getSimMnc(Context context) {
        // There is no null check here; a null context throws inside the try, and the method
        // returns 0.
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getSimOperator();
            // Digits four and five are read as the MNC; "46001" gives "01", which parses to 1, so
            // the leading zero is lost.
            if (operator != null && operator.length() >= 5) {
                int mnc = Short.parseShort(operator.substring(3, 5));
                return (short)mnc;
            }
        }catch (Exception e){
        }
        return 0;
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            return "PARAM_ERROR";
        }
    }
}
