package com.obraren.tool.network.core;

/**
 * 服务器返回的外层：业务数据在 data 里
 */
public class ResponseBean<T> {

    public T data;
}
