/*
 * Hosts a vertical RecyclerView, inflated from a view-binding layout, that lists CommonCenterItem
 * rows through a CommonCenterAdapter. The constructor reads the background, the row layout id and
 * a line-hiding flag from XML attributes into final fields. onFinishInflate then applies the
 * background and builds and attaches the adapter, so setItems can only run after inflation has
 * finished.
 */
package com.obraren.business.module.person.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obraren.business.R;
import com.obraren.business.databinding.LayoutBaseBottomSettingBinding;
import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.CommonCenterItem;

import java.util.List;

/**
 * 底部设置的View，列表展示类
 *
 */
public class BaseBottomSettingView extends FrameLayout {

    private final LayoutBaseBottomSettingBinding binding;

    private final Drawable background;

    @LayoutRes
    private final int itemLayoutRes;


    private final boolean hideLine;

    private CommonCenterAdapter adapter;

    public BaseBottomSettingView(@NonNull Context context) {
        this(context, null);
    }

    public BaseBottomSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottomSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The values are copied into final fields here because the adapter that uses them is not
        // built until onFinishInflate.
        TypedArray obtain = context.obtainStyledAttributes(attrs, R.styleable.BaseBottomSettingView);
        // Null when the attribute is absent; setBackground(null) in onFinishInflate then leaves
        // the view with no background.
        background = obtain.getDrawable(R.styleable.BaseBottomSettingView_setting_background);

        //默认为正常的item
        itemLayoutRes = obtain.getResourceId(R.styleable.BaseBottomSettingView_base_item_layout, 0);

        //默认不隐藏
        hideLine = obtain.getBoolean(R.styleable.BaseBottomSettingView_hide_line, false);

        obtain.recycle();

        // attachToRoot is true, so the inflated list becomes a child of this FrameLayout itself.
        binding = LayoutBaseBottomSettingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setBackground(background);


        binding.baseSettingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's first argument is a show-line flag, hence the negation; with no attribute
        // hideLine is false and lines are shown. itemLayoutRes is 0 when unset and is passed on as
        // is.
        adapter = new CommonCenterAdapter(!hideLine, itemLayoutRes);
        binding.baseSettingRv.setAdapter(adapter);

    }

    public void setItems(List<CommonCenterItem> items) {
        // adapter is created only in onFinishInflate, so this must not be called before inflation
        // completes.
        adapter.bindData(items);
    }


}
