/*
 * Wraps a location-provider check as a singleton ComposableFunction: apply takes a LocationManager
 * and returns whether the provider is enabled as a boxed Boolean, while andThen and compose hand
 * chaining to FunctionCombinators.
 */
package unnamed;

import android.location.LocationManager;

import com.obraren.app.AppPrefs;

/**
 * 位置功能单例类
 * 实现了 ComposableFunction 接口，
 * 将传入的 LocationManager 交给 LocationChecker 处理并返回结果
 */
public final class LocationFunction implements ComposableFunction {

    /**
     * 单例实例
     */
    public static final LocationFunction INSTANCE = new LocationFunction();

    /**
     * 私有构造函数
     */
    private LocationFunction() {
    }

    @Override
    public final Object apply(Object t) {
        // The argument must be a LocationManager, so any other type throws ClassCastException.
        return ((LocationManager) t).isProviderEnabled(AppPrefs.getStringValue(""));
    }

    @Override
    public ComposableFunction andThen(ComposableFunction f) {
        return FunctionCombinators.andThen(this, f);
    }

    @Override
    public ComposableFunction compose(ComposableFunction composableFunction) {
        return FunctionCombinators.compose(this, composableFunction);
    }
}
