// Stand-in for the maker's ad SDK: asks the user to confirm an APK download, then hands it to the download notifier.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;

import unnamed.ZhikeDownloadNotifier;

public class ConfirmDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAdDownloadInfo info = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof CommonAdDownloadInfo) {
                    info = (CommonAdDownloadInfo) extras.get(key);
                }
            }
        }
        if (info == null) {
            finish();
            return;
        }
        final CommonAdDownloadInfo download = info;
        new AlertDialog.Builder(this)
                .setMessage(download.getAppName())
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        ZhikeDownloadNotifier.getInstance(this).handleDownload(download.getDownloadUrl(),
                                download.getAppName(), download.getPackageName(), download.isNeedNotify()))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
