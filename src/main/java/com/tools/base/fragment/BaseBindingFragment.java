/*
 * Base fragment that inflates its view binding in onCreateView. Once the view exists, it runs
 * initView, initData and initListener in that order, and it calls lazyInit on the first resume
 * after each view creation. onBackPressed lets a host offer the back press to the fragment; by
 * default the fragment declines.
 */
package com.tools.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment 基类：创建 ViewBinding，视图建好后 initView、initData、initListener，第一次可见时 lazyInit
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    private boolean lazyInitDone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting the flag for each new view means a recreated view, such as one restored from
        // the back stack, gets lazyInit again on its next resume.
        lazyInitDone = false;
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view skip lazyInit.
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit();
        }
    }

    protected abstract VB getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public abstract void lazyInit();

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }
}
