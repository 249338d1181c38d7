/*
 * Opens the battery health and direct link pages under Robolectric and checks them through view
 * binding. The battery test feeds in BatteryManager figures and then power broadcasts, and reads
 * the labels after each. The tip test checks that back first closes an open tip. The direct link
 * test checks that its switch is saved in SpUtil and shown again by a second page.
 */
package com.obraren.quicklylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.quicklylink.databinding.ActivityDirectLinkBinding;
import com.obraren.quicklylink.databinding.ActivityReviewBattertyHealthBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class QuicklyLinkPagesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The first child of the content frame is the layout's root view, which the binding classes
     * bind to.
     */
    private static View contentOf(AppCompatActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ActivityReviewBattertyHealthBinding bindingOf(BatteryHealthActivity activity) {
        return ActivityReviewBattertyHealthBinding.bind(contentOf(activity));
    }

    @Test
    public void batteryPageShowsFiguresAndFollowsCharging() {
        BatteryManager batteryManager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in microampere-hours. 2,000,000 µAh is 2000 mAh held at 50%
        // capacity, so the page is expected to show a full capacity of 4000mAh.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50);

        BatteryHealthActivity activity = Robolectric.buildActivity(BatteryHealthActivity.class).setup().get();
        ActivityReviewBattertyHealthBinding binding = bindingOf(activity);
        assertEquals("4000mAh", binding.tvBatteryCapacity.getText().toString());
        // Health and remaining months are checked only against ranges: 87 to 92 percent and 24 to
        // 36 months. The percent sign and the month suffix are stripped before parsing, so a label
        // in another format fails with a NumberFormatException.
        int health = Integer.parseInt(binding.tvBatteryHealthPercentage.getText().toString().replace("%", ""));
        assertTrue(health >= 87 && health <= 92);
        int months = Integer.parseInt(binding.tvRemainYears.getText().toString().replace("个月", ""));
        assertTrue(months >= 24 && months <= 36);

        // Each broadcast is delivered on the main looper, so the looper is idled before the labels
        // are read. Connecting sets the charging text and 4.5V; disconnecting sets the
        // not-charging text.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充电中", binding.tvChargeState.getText().toString());
        assertEquals("4.5V", binding.tvBatteryVoltage.getText().toString());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未充电", binding.tvChargeState.getText().toString());

        // the figures are kept: a second open shows the same health
        BatteryHealthActivity again = Robolectric.buildActivity(BatteryHealthActivity.class).setup().get();
        assertEquals(health + "%", bindingOf(again).tvBatteryHealthPercentage.getText().toString());
    }

    @Test
    public void batteryTipOpensAndBackClosesItFirst() {
        BatteryHealthActivity activity = Robolectric.buildActivity(BatteryHealthActivity.class).setup().get();
        ActivityReviewBattertyHealthBinding binding = bindingOf(activity);
        binding.tvTips.performClick();
        assertEquals(View.VISIBLE, binding.healthTip.healthTipContainer.getVisibility());
        assertTrue(SpUtil.getInstance().getBoolean("HAS_SHOW_BATTERY_TIP_BTN_ANIM", false));

        // Back with the tip open must only hide the tip, and the activity must not start
        // finishing.
        activity.onBackPressed();
        assertEquals(View.GONE, binding.healthTip.healthTipContainer.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void directLinkSwitchIsSavedAndShownAgain() {
        DirectLinkActivity first = Robolectric.buildActivity(DirectLinkActivity.class).setup().get();
        ActivityDirectLinkBinding.bind(contentOf(first)).switchBtn.performClick();
        // The switch state must be written to SpUtil at once, then read back by a newly built
        // page.
        assertTrue(SpUtil.getInstance().getBoolean("DIRECT_LINK_PUSH", false));

        DirectLinkActivity second = Robolectric.buildActivity(DirectLinkActivity.class).setup().get();
        assertTrue(ActivityDirectLinkBinding.bind(contentOf(second)).switchBtn.isChecked());
    }
}
