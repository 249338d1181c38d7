/*
 * Replaces the system's cached IActivityManager instance with a dynamic proxy so that exceptions
 * from reportSizeConfigurations are swallowed while every other call passes through.
 * hookActivityManagerSingleton locates the android.util.Singleton holding the service, read from
 * ActivityManagerNative on 7.0–7.1 or from ActivityManager on 8.0–9.0. It then swaps that
 * Singleton's mInstance field for a Proxy backed by the private InvocationHandler. Any failure
 * along the way is caught and leaves the original instance in place.
 */
package com.seltalia.flowbox.hot

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.os.Build
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object IActivityManagerHook {
    private val TAG = "IActivityManagerHook"


    /**
     * Returns the first field of ActivityManager whose declared type is exactly Singleton, or
     * null; get(null) only works because such a field is expected to be static.
     */
    private fun findSingletonFieldValue(singletonCls: Class<*>): Any? {
        val filterFields = ActivityManager::class.java.declaredFields
        for (field in filterFields) {
            if (field.type == singletonCls) {
                field.isAccessible = true
                val value = field.get(null)
                return value
            }
        }
        return null
    }

    @SuppressLint("PrivateApi")
    private fun findNativeSingletonValue(singletonCls: Class<*>): Any? {
        val activityManagerNativeCls = Class.forName("android.app.ActivityManagerNative")
        val filterFields = activityManagerNativeCls.declaredFields
        for (field in filterFields) {
            if (field.type == singletonCls) {
                field.isAccessible = true
                val value = field.get(null)
                return value
            }
        }
        return null

    }

    /**
     * 原理：反射取得 Singleton 中的 IActivityManager 实例，用动态代理替换它。
     */
    @SuppressLint("PrivateApi")
    fun hookActivityManagerSingleton() {
        val api = Build.VERSION.SDK_INT
        // Only API 24 through 28 (N to P) are handled; any other version returns without hooking.
        if (api < Build.VERSION_CODES.N || api > Build.VERSION_CODES.P) {
            return
        }
        try {
            val singletonCls = Class.forName("android.util.Singleton")
            val gDefaultFiledValue: Any
            if (api <= Build.VERSION_CODES.N_MR1) {
                // 7.0-7.1
                gDefaultFiledValue = findNativeSingletonValue(singletonCls) ?: return
            } else {
                // 8.0-9.0
                gDefaultFiledValue = findSingletonFieldValue(singletonCls) ?: return
            }
            val instanceField = singletonCls.getDeclaredField("mInstance")
            instanceField.isAccessible = true
            val AMS = instanceField.get(gDefaultFiledValue)
            if (AMS != null) {
                // hook
                val mockProxy = IActivityManagerProxy(AMS)
                val iActivityManagerIntercept = Class.forName("android.app.IActivityManager")
                // The proxy uses IActivityManager's own class loader and implements just that
                // interface, so it can sit in mInstance wherever an IActivityManager is expected.
                val proxy = Proxy.newProxyInstance(
                        iActivityManagerIntercept.classLoader, arrayOf(iActivityManagerIntercept), mockProxy)
                instanceField.set(gDefaultFiledValue, proxy)
            }
        } catch (e: Throwable) {
            // do nothing
        }

    }


    private class IActivityManagerProxy constructor(private val target: Any) : InvocationHandler {

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(proxy: Any?, method: Method, args: Array<Any>?): Any? {
            // For this method any Exception, including the InvocationTargetException wrapping the
            // real error, is dropped and null is returned.
            if (method.name == "reportSizeConfigurations") {
                // 该调用抛出的异常直接忽略
                var result: Any? = null
                try {
                    result = method.invoke(target, *(args ?: arrayOf()))
                } catch (e: Exception) {
                }
                return result
            }
            // Other calls unwrap InvocationTargetException and rethrow the target's own exception
            // so callers see the original error; null args are passed as an empty array.
            try {
                return method.invoke(target, *(args ?: arrayOf()))
            } catch (e: InvocationTargetException) {
                // 抛出目标方法自身的异常
                throw e.targetException
            }
        }
    }
}
