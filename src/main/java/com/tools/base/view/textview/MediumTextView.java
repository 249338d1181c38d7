/*
 * Text view that, when constructed, sets its typeface to the system sans-serif-medium family in
 * normal style.
 */
package com.tools.base.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中等粗细字体的文字
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
