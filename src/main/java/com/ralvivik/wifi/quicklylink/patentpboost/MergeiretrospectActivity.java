package com.ralvivik.wifi.quicklylink.patentpboost;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import cn.galmera.proxy.InlandClassRegistry;

import com.obraren.app.AppPrefs;

public class MergeiretrospectActivity extends FragmentActivity {

    // Delegate that receives every lifecycle callback of this activity
    private final IActivityLifecycle lifecycle = InlandClassRegistry.getProxy(AppPrefs.getStringValue(""));

    public MergeiretrospectActivity() {
        if(lifecycle == null) return;
        lifecycle.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if(lifecycle == null) return;
        lifecycle.finish();
    }

    @Override
    public Resources getResources() {
        if(lifecycle == null) return super.getResources();
        return lifecycle.getResources(super.getResources());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(lifecycle == null) return;
        lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(lifecycle == null) return;
        lifecycle.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if(lifecycle == null) return;
        if(lifecycle.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(lifecycle == null) {
            finish();
            return;
        }
        lifecycle.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(lifecycle == null) return;
        lifecycle.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(lifecycle == null) return;
        lifecycle.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(lifecycle == null) return;
        lifecycle.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(lifecycle == null) return;
        lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(lifecycle == null) return;
        lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(lifecycle == null) return;
        lifecycle.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(lifecycle == null) return;
        lifecycle.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(lifecycle == null) return;
        lifecycle.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(lifecycle == null) return;
        lifecycle.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(lifecycle == null) return;
        lifecycle.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(lifecycle == null) return;
        lifecycle.onStop();
    }

}
