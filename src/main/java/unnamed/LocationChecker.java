/*
 * Reports whether location can be used, as one of three result codes. On API 23 and above, it
 * first checks a system feature through the package manager and then checks whether either of two
 * location providers is enabled. Below API 23, it returns RESULT_OK without checking anything.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obraren.app.AppPrefs;

/**
 * 检测设备是否支持并开启了地理位置
 */

public class LocationChecker {
    private static final String TAG = "";

    public static final int RESULT_OK = 1000;
    public static final int RESULT_NO_FEATURE = 1111;//无地理位置信息
    public static final int RESULT_LOCATION_OFF = 1112; //地理位置开关未打开

    /**
     * 检测是否有地理位置
     * @return
     * <p>
     *     返回{@link #RESULT_OK} 表示有地理位置信息
     *     返回{@link #RESULT_NO_FEATURE} 表示无地理位置信息
     *     返回{@link #RESULT_LOCATION_OFF} 地理位置开关未打开
     * </p>
     */
    public static int checkLocationStatus(@NonNull Context context) {
        // Below Android M, neither check runs and the result is always RESULT_OK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The feature check comes first, so a device without the feature reports
            // RESULT_NO_FEATURE whatever its provider state.
            if (!context.getPackageManager().hasSystemFeature(AppPrefs.getStringValue(""))) {
                Log.d(TAG, AppPrefs.getStringValue(""));
                return RESULT_NO_FEATURE;
            }

            if (!isLocationEnabled(context)) {
                Log.d(TAG, AppPrefs.getStringValue(""));
                return RESULT_LOCATION_OFF;
            }
        }

        Log.d(TAG, AppPrefs.getStringValue(""));
        return RESULT_OK;
    }

    private static boolean isLocationEnabled(@NonNull Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(AppPrefs.getStringValue(""));
        // Because of the short-circuit ||, the second provider is queried only when the first
        // reports disabled.
        return NullableValue.of(manager).map(m -> m.isProviderEnabled(AppPrefs.getStringValue(""))).getBoolean()
                || NullableValue.of(manager).map(m -> m.isProviderEnabled(AppPrefs.getStringValue(""))).getBoolean();
    }

}
