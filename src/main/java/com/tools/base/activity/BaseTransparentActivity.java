package com.tools.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 透明背景、自己设置内容的Activity基类
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {
}
