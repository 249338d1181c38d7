/*
 * Base activity. In onCreate it asks the subclass for a view binding, sets the binding's root as
 * content, and then calls initView and initData in that order. vm fetches a ViewModel scoped to a
 * given store owner.
 */
package com.tools.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Activity 基类：创建 ViewBinding 并设为内容，然后 initView、initData
 */
public abstract class BaseBindActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line, so subclasses can use it only from initView onward.
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected abstract VB getBinding(@NonNull LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();

    protected <T extends ViewModel> T vm(ViewModelStoreOwner owner, Class<T> clazz) {
        // ViewModelProvider returns the existing instance for this owner and class, so repeated
        // calls share one ViewModel.
        return new ViewModelProvider(owner).get(clazz);
    }
}
