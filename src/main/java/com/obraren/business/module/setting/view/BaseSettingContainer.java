/*
 * Wraps a vertical RecyclerView in a FrameLayout and fills it with CommonCenterItem rows through a
 * CommonCenterAdapter configured from XML attributes. The constructor captures the row layout
 * (defaulting to item_setting_layout), a divider flag (default true), a row height, and a
 * right-icon drawable and corner radius. onFinishInflate creates the adapter, feeds those values
 * through its two changeItemHigh overloads and attaches it. setItems forwards data to that adapter
 * and so needs onFinishInflate to have run first.
 */
package com.obraren.business.module.setting.view;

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
import com.obraren.business.databinding.LayoutBaseSettingContainerBinding;
import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.CommonCenterItem;

import java.util.List;

public class BaseSettingContainer extends FrameLayout {

    private final LayoutBaseSettingContainerBinding binding;

    @LayoutRes
    private final int itemLayoutRes;

    private CommonCenterAdapter adapter;

    private final boolean needLine;

    private final int itemHeight;
    private final Drawable rightIconSrc;
    private final int rightIconRadius;

    public BaseSettingContainer(@NonNull Context context) {
        this(context, null);
    }

    public BaseSettingContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSettingContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray obtain = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingContainer);

        itemLayoutRes = obtain.getResourceId(R.styleable.BaseSettingContainer_item_setting_layout, R.layout.item_setting_layout);
        needLine = obtain.getBoolean(R.styleable.BaseSettingContainer_need_line, true);
        // getDimensionPixelOffset truncates to whole pixels, so a 48.7px value becomes 48; 0 when
        // the attribute is missing.
        itemHeight = obtain.getDimensionPixelOffset(R.styleable.BaseSettingContainer_item_height, 0);
        rightIconRadius = obtain.getDimensionPixelOffset(R.styleable.BaseSettingContainer_right_icon_radius, 0);
        // Null when no icon is set; it is still handed to the adapter together with the radius.
        rightIconSrc = obtain.getDrawable(R.styleable.BaseSettingContainer_right_icon_src);

        obtain.recycle();

        // Inflated with attachToRoot true, so settingRv sits directly inside this container.
        binding = LayoutBaseSettingContainerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        adapter = new CommonCenterAdapter(needLine, itemLayoutRes);
        // Height and icon settings are pushed before setAdapter below, so the adapter already
        // holds them when the list first binds rows.
        adapter.changeItemHigh(itemHeight);
        adapter.changeItemHigh(rightIconSrc, rightIconRadius);

        binding.settingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingRv.setAdapter(adapter);
    }

    public void setItems(List<CommonCenterItem> items) {
        // Needs the adapter built in onFinishInflate.
        adapter.bindData(items);
    }

}
