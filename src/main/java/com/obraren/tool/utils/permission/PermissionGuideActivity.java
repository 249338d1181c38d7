/*
 * Shows a centred text tip taken from the launching intent and closes itself when tapped.
 */
package com.obraren.tool.utils.permission;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.app.AppPrefs;

/**
 * 权限引导页：申请系统页才能打开的权限时，盖在系统页之上提示用户怎么做，点一下关闭
 */
public class PermissionGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipView = new TextView(this);
        tipView.setGravity(Gravity.CENTER);
        // The extra's key comes from an AppPrefs lookup. If the extra is missing, the TextView
        // shows empty text.
        tipView.setText(getIntent().getStringExtra(AppPrefs.getStringValue("")));
        // A tap anywhere on the full-screen tip finishes the activity.
        tipView.setOnClickListener(v -> finish());
        setContentView(tipView);
    }
}
