/*
 * Callback for a request: onSuccess gets the parsed data, and onFailure gets an error code and a
 * message as strings.
 */
package com.obraren.tool.network.response;

/**
 * 网络请求回调
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
