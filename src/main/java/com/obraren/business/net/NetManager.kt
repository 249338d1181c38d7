/*
 * Sends HTTP requests through one shared NetManager and reports each result to a caller-supplied
 * IResponse. request builds the URL from the bean's base URL and path, picks a builder from
 * NetworkInitializer by method code, adds the parameters and runs the request on a Volley handler.
 * execute runs a builder the caller has already prepared in the same way. In both paths a
 * successful response goes through checkResponse first, so an empty or null result reaches the
 * caller as a toast plus onFailure rather than as onSuccess.
 */
package com.obraren.business.net

import com.obraren.app.AppPrefs
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.network.volley.AppVolleyHandler
import com.obraren.tool.utils.BeanValidator
import com.obraren.tool.utils.ToastUtils2
import com.obraren.toolutil.log.Logger
import unnamed.AppHelper
import unnamed.HttpRequestBuilder
import unnamed.VolleyNetworkHandler

class NetManager private constructor(){

    companion object {
        /**
         * SYNCHRONIZED lazy creation builds the single instance on first access, even when several
         * threads reach it at the same moment.
         */
        val instance: NetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetManager()
        }
    }

    inline fun <reified T> request(requestBean: RequestBean<T>) {
        val url = "${requestBean.baseUrl()}${requestBean.path()}"

        // Method code 1 uses the first builder, every other code the second one
        val httpRequest = when (requestBean.method()) {
            1 -> {
                NetworkInitializer.getRequest(url)
            }
            else -> {
                NetworkInitializer.postRequest(url)
            }
        }
        //参数检测
        val params: Map<String, Any?>? = requestBean.params()
        // A null map sends the request with no parameters, but a non-null empty map returns here
        // before anything is sent, so the callback is never invoked.
        if (params != null) {
            if (BeanValidator.isMapEmpty(params)) {
                return
            }
            for ((key, value) in params.entries) {
                httpRequest?.addParam(key, value)
                Logger.d(this, "${AppPrefs.getStringValue("")}$value")
            }
        }

        val callback = requestBean.callback()
        //处理完毕 开始执行请求
        val useAppHandler = requestBean.useAppHandler()
        // When true, the handler is bound to the application from AppHelper; otherwise a
        // VolleyNetworkHandler is built with no arguments.
        val handler = if (useAppHandler) {
            AppVolleyHandler(AppHelper.getApplication())
        } else {
            VolleyNetworkHandler()
        }
        httpRequest.executeMethod(handler, object : IResponse<T> {
            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code,msg)
            }

            override fun onSuccess(responseData: T?) {
                //业务检测
                if (!checkResponse(responseData, callback, url)) {
                    return
                }
                callback.onSuccess(responseData)
            }

        })
    }

    /**
     * 检测返回
     */
    fun <T> checkResponse(data: T?, response: IResponse<T>, tag: String): Boolean {
        // A MutableList result fails only when it is empty; any other value fails when it is null
        // or BeanValidator.isObjectEmpty reports it empty. On failure a toast is shown, onFailure
        // is called and false is returned, so the caller skips onSuccess.
        if (data is MutableList<*>) {
            if (BeanValidator.isListEmpty(data)) {
                ToastUtils2.show("$tag${AppPrefs.getStringValue("")}")
                response.onFailure(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
                return false
            }
        } else {
            if (data == null || BeanValidator.isObjectEmpty(data)) {
                ToastUtils2.show("$tag${AppPrefs.getStringValue("")}")
                response.onFailure(AppPrefs.getStringValue(""), AppPrefs.getStringValue(""))
                return false
            }
        }
        return true
    }

    /**
     * Unlike request, this adds no parameters and builds no URL, and the caller passes the tag
     * string that checkResponse puts in its toast.
     */
    inline fun <reified T> execute(builder: HttpRequestBuilder,
                    response: IResponse<T>,bool: String,useAppHandler: Boolean) {
        val handler = if (useAppHandler) {
            AppVolleyHandler(AppHelper.getApplication())
        } else {
            VolleyNetworkHandler()
        }
        builder.executeMethod(handler, object : IResponse<T> {
            override fun onFailure(code: String?, msg: String?) {
                response.onFailure(code,msg)
            }

            override fun onSuccess(responseData: T?) {
                //业务检测
                if (!checkResponse(responseData, response, bool)) {
                    return
                }
                response.onSuccess(responseData)
            }

        })
    }
}
