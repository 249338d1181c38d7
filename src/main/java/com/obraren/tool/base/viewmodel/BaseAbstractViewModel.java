package com.obraren.tool.base.viewmodel;

/**
 * BaseAbstractFragment 的 ViewModel 基类
 */
public abstract class BaseAbstractViewModel extends AbstractViewModel {
}
