/*
 * Dialog that shows dialog_free_wifi_tip with one button and a randomly generated WiFi name filled
 * into its text. The button dismisses the dialog only if dismissOnClick was set. The one-argument
 * constructor sets both cancelable and dismissOnClick to true.
 */
package com.obraren.business.module.freewifi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obraren.business.R;

import java.util.Locale;
import java.util.Random;

/**
 * 免费WiFi提示弹窗
 */
public class FreeWiFiTipDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "FreeWiFiTipDialog";

    /**
     * One Random shared by all dialogs and by every getRandomWiFiSSID call.
     */
    private static final Random RANDOM = new Random();

    /**
     * 点击按钮后是否关闭弹窗
     */
    private final boolean dismissOnClick;

    public FreeWiFiTipDialog(Activity activity) {
        this(activity, true, true);
    }

    /**
     * @param cancelable     返回键和点击外部可否关闭
     * @param dismissOnClick 点击按钮后是否关闭
     */
    public FreeWiFiTipDialog(Activity activity, boolean cancelable, boolean dismissOnClick) {
        super(activity);
        this.dismissOnClick = dismissOnClick;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * 随机生成一个WiFi名称
     */
    public static String getRandomWiFiSSID() {
        // nextInt(0x10000) gives 0 to 65535, formatted as four upper-case hex digits with zero
        // padding; for example, 42 becomes WiFi-002A. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "WiFi-%04X", RANDOM.nextInt(0x10000));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_free_wifi_tip);
        TextView contentTv = findViewById(R.id.free_wifi_tip_content_tv);
        // The random name is passed as the format argument of free_wifi_tip_content, so a new name
        // is drawn each time onCreate runs.
        contentTv.setText(getContext().getString(R.string.free_wifi_tip_content, getRandomWiFiSSID()));
        findViewById(R.id.free_wifi_tip_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With dismissOnClick false, the button does nothing, and the dialog stays until it is
        // canceled or dismissed elsewhere.
        if (dismissOnClick) {
            dismiss();
        }
    }
}
