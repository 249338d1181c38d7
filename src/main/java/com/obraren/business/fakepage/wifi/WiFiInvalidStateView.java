/*
 * Shows an icon and a message for three invalid Wi-Fi states in a vertical LinearLayout, and
 * handles taps on its fast-open button. setState stores the state and swaps the text and image.
 * The click handler uses the stored state: it shows a toast when Wi-Fi is off, and asks
 * WiFiController to refresh when location is missing or no networks were found. Every click is
 * then reported to SensorsData tracking.
 */
package com.obraren.business.fakepage.wifi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.AppPrefs;
import com.obraren.business.R;
import com.obraren.business.wifi.WiFiController;
import com.obraren.business.wifi.state.IWiFiState;

import unnamed.ToastUtils2;

/**
 * wifi信息无效状态view
 */
public class WiFiInvalidStateView extends LinearLayout implements View.OnClickListener {
    private TextView stateText;
    private ImageView stateBg;
    private TextView fastOpenView;
    /**
     * Last state passed to setState; onClick switches on this value.
     */
    private IWiFiState state;

    public WiFiInvalidStateView(Context context) {
        super(context);
        initView();
    }

    public WiFiInvalidStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WiFiInvalidStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflates into this view and attaches the children, so the findViewById calls below can
        // find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_no_open_wifi_state, this, true);
        stateText = findViewById(R.id.state_tv);
        stateBg = findViewById(R.id.state_bg);
        fastOpenView = findViewById(R.id.fast_open);
        fastOpenView.setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public TextView getFastOpenView() {
        return fastOpenView;
    }


    public void setState(IWiFiState state) {
        this.state = state;
        // Any other state, such as the two open states, is stored but leaves the text and image
        // unchanged.
        switch (state){
            case NO_OPEN_WIFI:
                stateText.setText(R.string.no_open_wifi_state_icon);
                stateBg.setImageResource(R.drawable.img_open_wlan);
                break;
            case OPEN_WIFI_WITHOUT_LOCATION:
                stateText.setText(R.string.no_location_permission);
                stateBg.setImageResource(R.drawable.no_location_permission_state_icon);
                break;
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                stateText.setText(R.string.no_wifi_nearby);
                stateBg.setImageResource(R.drawable.no_wifi_nearby_state_icon);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (state){
            case NO_OPEN_WIFI:
                // The toast text is read from AppPrefs.
                ToastUtils2.showLong(getContext(), AppPrefs.getStringValue(""));
                break;
            case OPEN_WIFI_WITHOUT_LOCATION:
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                WiFiController.getInstance().refresh();
                break;
        }
        // Runs after the switch, so every click is tracked whatever the state.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
