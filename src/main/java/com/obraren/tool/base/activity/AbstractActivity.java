package com.obraren.tool.base.activity;

import androidx.viewbinding.ViewBinding;

import com.tools.base.activity.BaseBindActivity;

/**
 * BaseBindActivity 的另一个名字
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends BaseBindActivity<VB> {
}
