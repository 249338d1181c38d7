/*
 * Shows a caption in bottomTv and either text or a placeholder above it. The three-argument
 * constructor reads the title attribute and inflates the child layout into this FrameLayout.
 * onFinishInflate copies the title into bottomTv. setValue shows topTv with new text and hides
 * topView; clearValue does the reverse.
 */
package com.obraren.quicklylink.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.quicklylink.R;
import com.obraren.quicklylink.databinding.LayoutToptextBottomtextViewBinding;

public class TopTextBottomTextView extends FrameLayout {

    private final LayoutToptextBottomtextViewBinding binding;

    private final String title;

    public TopTextBottomTextView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Only hides topTv; its last text stays there until the next setValue.
     */
    public void clearValue() {
        binding.topView.setVisibility(VISIBLE);
        binding.topTv.setVisibility(GONE);
    }

    public void setValue(CharSequence text) {
        binding.topView.setVisibility(GONE);
        binding.topTv.setVisibility(VISIBLE);
        binding.topTv.setText(text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The framework calls onFinishInflate only for a view inflated from XML, so a view created
        // with new keeps the layout's own bottom text. A missing title attribute gives null here.
        binding.bottomTv.setText(title);
    }

    public TopTextBottomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTextBottomTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TopTextBottomTextView);
        title = tArray.getString(R.styleable.TopTextBottomTextView_title);
        tArray.recycle();

        binding = LayoutToptextBottomtextViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
