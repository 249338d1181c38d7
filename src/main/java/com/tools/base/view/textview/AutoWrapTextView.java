/*
 * Wraps text one character at a time. Each character is measured with the view's paint, and a line
 * break is inserted wherever the running line width would exceed the content width.
 */
package com.tools.base.view.textview;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按控件宽度逐字折行的文字（中英文混排时不按单词断行）
 */
public class AutoWrapTextView extends AppCompatTextView {

    public AutoWrapTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按当前宽度插入换行后显示；宽度未知时原样显示
     */
    public void setAdaptiveText(String text) {
        // Content width excludes horizontal padding. Before layout, getWidth is 0, so the text is
        // set unwrapped.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (text == null || width <= 0) {
            setText(text);
            return;
        }
        TextPaint paint = getPaint();
        StringBuilder wrapped = new StringBuilder();
        float lineWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // An existing line break resets the running width.
            if (c == '\n') {
                lineWidth = 0;
            } else {
                float charWidth = paint.measureText(String.valueOf(c));
                // With a width of 100 and characters 40px wide, the third character would reach
                // 120 > 100, so a break goes before it.
                if (lineWidth + charWidth > width) {
                    wrapped.append('\n');
                    lineWidth = 0;
                }
                lineWidth += charWidth;
            }
            wrapped.append(c);
        }
        setText(wrapped);
    }
}
