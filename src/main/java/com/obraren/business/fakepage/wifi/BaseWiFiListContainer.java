/*
 * Implements a FrameLayout that inflates a common Wi-Fi list layout and configures it from XML
 * attributes: background, item and dialog layout ids, and whether the title and refresh icon show.
 * It owns a vertical RecyclerView backed by a WiFiInfoAdapter built from those layout ids. Its
 * public methods feed groups to the adapter, show or hide the invalid-state view, and pass an
 * IWiFiState through to that view. Every full data change scrolls the list back to its first row.
 */
package com.obraren.business.fakepage.wifi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.R;
import com.obraren.business.databinding.LayoutFakeCommonWifiListContainerBinding;
import com.obraren.business.fakepage.wifi.adapter.WiFiInfoAdapter;
import com.obraren.business.wifi.state.IWiFiState;

import java.util.List;

import unnamed.AdSourceGroup;

/**
 * 基类wifi列表展示模块
 */
public class BaseWiFiListContainer extends FrameLayout {
    /**
     * Inflated and attached to this view in the constructor; all other members read their child
     * views through it.
     */
    private final LayoutFakeCommonWifiListContainerBinding binding;
    private RecyclerView recyclerView;
    /**
     * wifi adapter
     */
    private WiFiInfoAdapter adapter;
    /**
     * 不同页面的wifi列表背景自定义
     */
    private final Drawable background;
    /**
     * 列表项布局
     */
    @LayoutRes
    private final int itemLayoutId;
    /**
     * 连接wifi的dialog布局
     */
    @LayoutRes private final int dialogLayoutId;

    private final boolean showTitle;

    public BaseWiFiListContainer(@NonNull Context context) {
        this(context, null);
    }

    public BaseWiFiListContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWiFiListContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes must be read before inflation, because initView uses them right after.
        // recycle then releases the TypedArray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseWiFiListContainer);
        background = typedArray.getDrawable(R.styleable.BaseWiFiListContainer_recyclerview_background);
        // Each layout id defaults to 0 when its attribute is missing, and both ids go unchanged to
        // WiFiInfoAdapter.
        itemLayoutId = typedArray.getResourceId(R.styleable.BaseWiFiListContainer_item_layout, 0);
        dialogLayoutId = typedArray.getResourceId(R.styleable.BaseWiFiListContainer_dialog_layout, 0);
        // When true, the title and refresh icon are made visible; when false, they keep whatever
        // visibility the layout declares.
        showTitle = typedArray.getBoolean(R.styleable.BaseWiFiListContainer_show_title, false);

        typedArray.recycle();

        binding = LayoutFakeCommonWifiListContainerBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    private void initView() {
        // If the background attribute is absent, the drawable is null and the view is left with no
        // background.
        setBackground(background);

        if(showTitle){
            binding.topTitle.setVisibility(VISIBLE);
            binding.icWifiRefresh.setVisibility(VISIBLE);
        }

        recyclerView = binding.fakeWifiListRecyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WiFiInfoAdapter(itemLayoutId, dialogLayoutId);
        recyclerView.setAdapter(adapter);

        // WiFiInfoAdapter.refresh calls notifyDataSetChanged, which fires onChanged, so every new
        // list is shown from its first item.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                recyclerView.scrollToPosition(0);
            }
        });
    }

    public void setWiFiState(IWiFiState state) {
        binding.noOpenWifiState.setState(state);
    }

    /**
     * Exposes the refresh icon so a host can attach its own behaviour to it.
     */
    public ImageView getRefreshView() {
        return binding.icWifiRefresh;
    }

    public void hideNoWiFiState() {
        binding.noOpenWifiState.setVisibility(View.GONE);
    }

    public void showWiFiList(List<AdSourceGroup> groupList) {
        // Makes the list visible but leaves the invalid-state view as it is; hideNoWiFiState hides
        // that separately.
        recyclerView.setVisibility(View.VISIBLE);
        adapter.refresh(groupList);
    }

    public void setNoWiFiBackground(@DrawableRes int bgRes){
        // Styles only the state view's fast-open button, not the whole state view.
        binding.noOpenWifiState.getFastOpenView().setBackgroundResource(bgRes);
    }

    public void showNoWiFiState() {
        binding.noOpenWifiState.setVisibility(View.VISIBLE);
    }
}
