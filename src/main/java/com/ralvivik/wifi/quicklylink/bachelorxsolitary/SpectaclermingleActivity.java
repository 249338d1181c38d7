package com.ralvivik.wifi.quicklylink.bachelorxsolitary;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import cn.galmera.proxy.InlandClassRegistry;

import com.obraren.app.AppPrefs;

public class SpectaclermingleActivity extends FragmentActivity {

    // Proxy that receives every lifecycle callback of this activity.
    private final IActivityLifecycle lifecycle = InlandClassRegistry.getProxy(AppPrefs.getStringValue(""));

    public SpectaclermingleActivity() {
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.finish();
    }

    @Override
    public Resources getResources() {
        if (this.lifecycle == null) {
            return super.getResources();
        }
        return this.lifecycle.getResources(super.getResources());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if (this.lifecycle == null) {
            return;
        }
        if (this.lifecycle.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.lifecycle == null) {
            finish();
            return;
        }
        this.lifecycle.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.lifecycle == null) {
            return;
        }
        this.lifecycle.onStop();
    }
}
