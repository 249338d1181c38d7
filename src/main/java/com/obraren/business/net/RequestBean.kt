package com.obraren.business.net

import com.obraren.tool.network.response.IResponse

/**
 * NetManager.request 的请求描述：地址 = baseUrl() + path()，method() 为 1 时 GET，否则 POST
 */
interface RequestBean<T> {
    fun baseUrl(): String
    fun path(): String
    fun method(): Int
    fun params(): Map<String, Any?>?
    fun callback(): IResponse<T>
    fun useAppHandler(): Boolean
}
