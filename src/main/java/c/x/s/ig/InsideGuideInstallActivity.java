/*
 * Full-screen prompt that shows a guide image for a downloaded APK and counts down before letting
 * the user close it. guideInstallApp packs the APK path and a source id into the intent; onCreate
 * reads them, wires the views and starts a CountTimer. Tapping the image tries to install the APK,
 * asks InsideGuideManager to show its guide dialog, records the click and submits an event, then
 * finishes. The finished flag is shared with the timer so its callbacks stop updating views once
 * the screen has been tapped through or destroyed.
 */
package c.x.s.ig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.x.s.ig.R;
import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

import unnamed.GuideEventBuilder;
import unnamed.GuideImageProvider;
import unnamed.GuideInstallRecord;
import unnamed.InsideGuideManager;

/**
 * 展示安装引导图，倒计时3s后显示关闭按钮
 */
public final class InsideGuideInstallActivity extends BaseActivity {
    /**
     * Intent extra keys, both strings read through AppPrefs when the class loads; the starter and
     * onCreate must use these same fields.
     */
    private static final String EXTRA_APK_PATH = AppPrefs.getStringValue(""); //apk存储路径

    private static final String EXTRA_SOURCE = AppPrefs.getStringValue(""); //来源

    /**
     * Total countdown in milliseconds; with the 1000 ms tick set in startCountDown the label steps
     * down about three times before the close button appears.
     */
    private static final long countdownMillis = 3000;  //倒计时时长

    private boolean finished = false;

    private String apkPath;

    private String sourceId;

    private TextView countTimerText;

    private ImageView closeButton;

    private CountTimer countDownTimer;

    public static void guideInstallApp(Context context, String path, String resultSource) {
        Intent intent = new Intent(context, InsideGuideInstallActivity.class);
        // Callers may pass a non-Activity context such as the application, which Android only
        // allows to start an activity with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_APK_PATH, path);
        intent.putExtra(EXTRA_SOURCE, resultSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_install);
        finished = false;
        Intent intent = getIntent();
        // Extras stay null when absent; a null apkPath skips the install attempt and a null
        // sourceId is passed as is to recordClick.
        if (intent != null) {
            apkPath = intent.getStringExtra(EXTRA_APK_PATH);
            sourceId = intent.getStringExtra(EXTRA_SOURCE);
        }
        countTimerText = findViewById(R.id.countTimer_tv);
        closeButton = findViewById(R.id.close_iv);
        ImageView imageView = findViewById(R.id.image_iv);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Blank or whitespace-only paths are treated like a missing path, so no File is
                // built for them.
                if (apkPath != null && !apkPath.trim().equals("")) {
                    try {
                        DeviceUtils.installApk(InsideGuideInstallActivity.this, new File(apkPath));
                    } catch (Exception e) {
                        LogUtils.loge(InsideGuideInstallActivity.class.getSimpleName(), e);
                    }
                }
                InsideGuideManager installGuideManager = InsideGuideManager.getInstance(InsideGuideInstallActivity.this);
                installGuideManager.showGuideDialog(installGuideManager.check());

                GuideInstallRecord config = installGuideManager.getConfig();
                if (config != null) {
                    config.recordClick(sourceId);
                }

                GuideEventBuilder.create()
                        .setEventType(AppPrefs.getStringValue(""))
                        .setPackageName(installGuideManager.getCurrentPackageName())
                        .submit();
                // Set before finish so a timer callback arriving before onDestroy no longer
                // touches the views.
                finished = true;
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Glide.with(this).load(GuideImageProvider.getGuideImage(this)).into(imageView);
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finished = true;
    }

    //开始倒计时
    private void startCountDown() {
        // The timer is created once and reused; cancel resets it so calling this again restarts
        // the full 3 s rather than running two countdowns.
        if (countDownTimer == null) {
            countDownTimer = new CountTimer(countdownMillis, 1000);
        }
        countDownTimer.cancel();
        countTimerText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        countDownTimer.start();
    }


    private class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Swaps the countdown label for the close button, so the screen can only be dismissed
            // after the countdown ends.
            if (!finished) {
                countTimerText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!finished) {
                // Integer division drops the fraction, e.g. 2400 ms left shows 2; the suffix text
                // comes from AppPrefs.
                countTimerText.setText(millisUntilFinished / 1000 + AppPrefs.getStringValue(""));
            }
        }
    }
}
