package com.obraren.tool.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.tools.base.fragment.BaseBindingFragment;

/**
 * BaseBindingFragment 的另一个名字
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {
}
