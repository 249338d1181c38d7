/*
 * Callback contract that a host Activity forwards its lifecycle to; setActivity supplies the host,
 * and each other method takes the same parameters as the Activity callback of the same name.
 */
package androidx.lifecycle.component;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * 代理 Activity 的生命周期：壳 Activity 把每个回调转给它
 */
public interface IActivityLifecycle {

    void setActivity(Activity activity);

    void finish();

    /**
     * Takes a Resources object and returns one, so an implementation may hand back the given
     * instance or a different one; the interface does not fix which.
     */
    Resources getResources(Resources resources);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttachedToWindow();

    /**
     * @return true 表示已处理返回键
     */
    boolean onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onDetachedFromWindow();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}
