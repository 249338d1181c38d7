package com.ralvivik.wifi.quicklylink.overlapsbuzz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import cn.galmera.proxy.InlandClassRegistry;

import com.obraren.app.AppPrefs;

public class RedundantkincurActivity extends FragmentActivity {

    private final IActivityLifecycle proxy = InlandClassRegistry.getProxy(AppPrefs.getStringValue(""));

    public RedundantkincurActivity() {
        if (proxy == null) {
            return;
        }
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (proxy == null) {
            return;
        }
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        return proxy == null ? super.getResources() : proxy.getResources(super.getResources());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(proxy == null) {
            return;
        }
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(proxy == null) {
            return;
        }
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if(proxy == null) {
            return;
        }
        if(proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (proxy == null) {
            finish();
            return;
        }
        proxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(proxy == null) {
            return;
        }
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(proxy == null) {
            return;
        }
        proxy.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(proxy == null) {
            return;
        }
        proxy.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(proxy == null) {
            return;
        }
        proxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(proxy == null) {
            return;
        }
        proxy.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(proxy == null) {
            return;
        }
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(proxy == null) {
            return;
        }
        proxy.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(proxy == null) {
            return;
        }
        proxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(proxy == null) {
            return;
        }
        proxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(proxy == null) {
            return;
        }
        proxy.onStop();
    }
}
