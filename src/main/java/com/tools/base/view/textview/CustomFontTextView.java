/*
 * Text view that always draws synthetic bold by setting fake-bold on its paint at construction.
 */
package com.tools.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字等用的粗体文字（字体文件缺失时用系统粗体）
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
