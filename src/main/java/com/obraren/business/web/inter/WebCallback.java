package com.obraren.business.web.inter;

/**
 * web页面回调，由业务模块的 IWebService 实现使用
 */
public interface WebCallback {
}
