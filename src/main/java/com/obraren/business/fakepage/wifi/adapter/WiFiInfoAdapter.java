/*
 * Renders one row per AdSourceGroup, taking the SSID and connection flag from the group's first
 * item and using the group's name to choose the icon and hint text. Rows use a layout id supplied
 * by the caller, and a tap opens a ConnectWiFiDialog built with a second supplied layout. refresh
 * swaps in a whole new list and redraws every row. Each bound row stores its position as a view
 * tag, which the click listener reads back to find its group.
 */
package com.obraren.business.fakepage.wifi.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.AppPrefs;
import com.obraren.business.R;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourceGroup;

/**
 * 首页生成wifi列表的adapter
 */
public class WiFiInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the first refresh.
     */
    private List<AdSourceGroup> mWiFiList = new ArrayList<>();
    /**
     * 默认布局
     */
    @LayoutRes
    private final int mLayoutId;

    @LayoutRes
    private final int mDialogLayoutId;


    public WiFiInfoAdapter(@LayoutRes int layoutId, @LayoutRes int dialogLayoutId) {
        mLayoutId = layoutId;
        mDialogLayoutId = dialogLayoutId;
    }


    @Override
    public int getItemCount() {
        return mWiFiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdSourceGroup adWiFiGroup = mWiFiList.get(position);

        // The row shows the SSID of the group's first item.
        itemViewHolder.ssidView.setText(adWiFiGroup.getFirstItem().ssid);

        //名称不为空时更换图标
        if (!TextUtils.isEmpty(adWiFiGroup.getName())) {
            itemViewHolder.iconView.setImageResource(R.drawable.ic_wifi_no_pwd);
        }

        //已连接无线网
        if (adWiFiGroup.getFirstItem().connected) {
            itemViewHolder.linkCheckedView.setVisibility(View.VISIBLE);
            itemViewHolder.linkTipView.setVisibility(View.VISIBLE);
            // Both hint texts are read from AppPrefs.
            itemViewHolder.linkTipView.setText(AppPrefs.getStringValue(""));
        } else if (!TextUtils.isEmpty(adWiFiGroup.getName())) {
            itemViewHolder.linkTipView.setVisibility(View.VISIBLE);
            itemViewHolder.linkTipView.setText(AppPrefs.getStringValue(""));
            itemViewHolder.linkCheckedView.setVisibility(View.GONE);
        } else {
            itemViewHolder.linkTipView.setVisibility(View.GONE);
            itemViewHolder.linkCheckedView.setVisibility(View.GONE);
        }
        // Set on every bind, so a reused holder always points at the row it currently shows.
        itemViewHolder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(mLayoutId, parent, false);
        return new ItemViewHolder(inflate);
    }

    public void refresh(List<AdSourceGroup> wifiList) {
        // Stores the given list and redraws all rows. BaseWiFiListContainer's observer reacts to
        // this change by scrolling to the top.
        mWiFiList = wifiList;
        notifyDataSetChanged();
    }

    /**
     * wifi列表的item展示
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView ssidView;
        public ImageView linkCheckedView;
        public ImageView iconView;
        public TextView linkTipView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ssidView = itemView.findViewById(R.id.wifi_ssid);
            linkTipView = itemView.findViewById(R.id.tv_link_tip);
            linkCheckedView = itemView.findViewById(R.id.wifi_link_checked);
            iconView = itemView.findViewById(R.id.wifi_icon);

            // The listener is set once per holder and finds its group through the tag that
            // onBindViewHolder last set.
            itemView.setOnClickListener(v -> {
                int position = (int) v.getTag();
                AdSourceGroup item = mWiFiList.get(position);
                //点击已连接wifi不处理
                if (item.getFirstItem().connected) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // A named group opens the dialog through the constructor that takes the name. Both
                // paths pass the first item's bssid and ssid and the dialog layout id.
                if (!TextUtils.isEmpty(item.getName())) {
                    //名称不为空，展示带名称的连网弹窗
                    ConnectWiFiDialog dialog =
                            new ConnectWiFiDialog(itemView.getContext(), item.getFirstItem().bssid, item.getFirstItem().ssid, item.getName(), mDialogLayoutId);
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    //名称为空，展示普通连网弹窗
                    ConnectWiFiDialog dialog =
                            new ConnectWiFiDialog(itemView.getContext(), item.getFirstItem().bssid, item.getFirstItem().ssid, mDialogLayoutId);
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
