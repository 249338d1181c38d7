/*
 * Describes one network call. A nested Builder collects the URL, request type, params, host,
 * response handler and body flag, and build() copies them into an HttpRequest. The companion
 * create runs a configuration lambda on a fresh Builder and builds it in one step. Only host and
 * bodyNeedData can still be changed after construction.
 */
package com.obraren.business.net

import com.obraren.tool.network.HostConfig
import com.obraren.tool.network.response.IResponse
import com.obraren.toolutil.AppContext

/**
 * The constructor is private, so instances come only from Builder.build() or create. Each field is
 * read from the builder once, here.
 */
class HttpRequest<T> private constructor(builder: Builder<T>) {
    val url: String = builder.url
    val requestType: Int = builder.requestType
    val params: Map<String, Any>? = builder.params
    val response: IResponse<T> = builder.response

    var host: String = builder.host

    var bodyNeedData: Boolean = builder.bodyNeedData

    override fun toString(): String {
        return com.obraren.app.AppPrefs.getStringValue("") + "$url" +
                com.obraren.app.AppPrefs.getStringValue("") + "$requestType" +
                com.obraren.app.AppPrefs.getStringValue("") + "$params" +
                com.obraren.app.AppPrefs.getStringValue("") + "$host" +
                com.obraren.app.AppPrefs.getStringValue("") + "$response" +
                ")"
    }

    class Builder<T> {
        var url: String = ""
        var requestType: Int = 1
        var params: Map<String, Any>? = null
        /**
         * This has no default. Calling build before withResponse makes the constructor's read of
         * builder.response throw UninitializedPropertyAccessException.
         */
        lateinit var response: IResponse<T>
        /**
         * This is evaluated each time a Builder is created, so the default host is whatever
         * HostConfig returns at that moment. withHost overrides it.
         */
        var host: String = HostConfig.getHost(AppContext.get())
        var bodyNeedData: Boolean = false

        fun withUrl(url: String): Builder<T> {
            this.url = url
            return this
        }

        fun withRequestType(requestType: Int): Builder<T> {
            this.requestType = requestType
            return this
        }

        fun withParams(params: Map<String, Any>): Builder<T> {
            this.params = params
            return this
        }

        fun withHost(host: String): Builder<T> {
            this.host = host
            return this
        }

        fun withResponse(response: IResponse<T>): Builder<T> {
            this.response = response
            return this
        }

        fun withBodyNeedData(bodyNeedData: Boolean): Builder<T> {
            this.bodyNeedData = bodyNeedData
            return this
        }

        fun build(): HttpRequest<T> {
            return HttpRequest(this)
        }
    }

    companion object {
        inline fun <T> create(block: Builder<T>.() -> Unit): HttpRequest<T> {
            return Builder<T>().apply(block).build()
        }
    }

}
