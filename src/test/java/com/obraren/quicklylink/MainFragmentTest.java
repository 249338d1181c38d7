/*
 * Shows MainFragment in a bare activity and checks its Wi-Fi list, its connection state and its
 * buttons against faked platform services. setUp turns Wi-Fi on, grants location and seeds three
 * scan results, and connectTo can mark one of them connected. show() then adds the fragment, and
 * list() forces a layout pass so rows can be inspected. Scan results and Wi-Fi state are set
 * before show(), except in the refresh test, which changes them afterwards and then taps refresh.
 * The controller field carries the shown activity over to tearDown.
 */
package com.obraren.quicklylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.obraren.business.R;
import com.obraren.business.fakepage.wifi.BaseWiFiListContainer;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private Application app;
    private WifiManager wifiManager;
    /**
     * Set by show(). It stays null when a test never shows the fragment, and tearDown checks for
     * that.
     */
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Building the provider by hand runs its onCreate before any page is shown.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // Granted so that any location check made before reading scan results passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        // Three networks, strongest first: Home at -40 dBm, Cafe at -60 and Office at -70 on 5
        // GHz. The tests pick them out by these names and BSSIDs.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK]", -40, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[ESS]", -60, 2437),
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:03", "[WPA2-PSK]", -70, 5180)));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Marks this BSSID as current in two places: the Wi-Fi connection info and
     * ConnectivityManager's active network, which is a connected Wi-Fi one. The row carrying this
     * BSSID is the one expected to be marked; 00:00:00:00:00:02 is Cafe.
     */
    private void connectTo(String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifiManager).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private MainFragment show() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MainFragment fragment = new MainFragment();
        // commitNow adds the fragment at once. Idling the main looper then runs any work its views
        // posted before the test reads them.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private RecyclerView list(MainFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.fake_wifi_list_recyclerview);
        // Measuring at exactly 1080 wide and at most 1920 tall, then laying out, makes the
        // RecyclerView create and bind its visible rows. Without this pass
        // findViewHolderForAdapterPosition has no holders to return, so it is redone after the
        // data changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void scanResultsGiveRowsWithTheConnectedOneMarked() {
        // The connected network, Cafe, is expected first and marked, even though Home has the
        // stronger signal. Home follows, unmarked.
        connectTo("00:00:00:00:00:02");
        MainFragment fragment = show();

        RecyclerView list = list(fragment);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cafe", ((TextView) first.findViewById(R.id.wifi_ssid)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.wifi_link_checked).getVisibility());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Home", ((TextView) second.findViewById(R.id.wifi_ssid)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.wifi_link_checked).getVisibility());
        assertEquals(app.getString(R.string.has_linked_wifi),
                ((TextView) fragment.getView().findViewById(R.id.wifi_connect_state)).getText().toString());
    }

    @Test
    public void wifiOffShowsTheOffState() {
        // Switched off before the fragment is shown, so that it comes up in the off state.
        wifiManager.setWifiEnabled(false);
        MainFragment fragment = show();

        assertEquals(app.getString(R.string.no_open_wifi),
                ((TextView) fragment.getView().findViewById(R.id.wifi_connect_state)).getText().toString());
        View stateView = fragment.getView().findViewById(R.id.no_open_wifi_state);
        assertEquals(View.VISIBLE, stateView.getVisibility());
        assertEquals(app.getString(R.string.no_open_wifi_state_icon),
                ((TextView) stateView.findViewById(R.id.state_tv)).getText().toString());
    }

    @Test
    public void refreshScansAgain() {
        MainFragment fragment = show();
        assertEquals(3, list(fragment).getAdapter().getItemCount());

        // This single result replaces the three from setUp. Only the refresh tap should make the
        // list pick it up.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Library", "00:00:00:00:00:04", "[ESS]", -50, 2412)));
        fragment.getView().findViewById(R.id.ic_wifi_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = list(fragment);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Library", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wifi_ssid)).getText().toString());
    }

    @Test
    public void anotherWiFiListKeepsItsOwnRows() {
        MainFragment fragment = show();
        // A second list container on the same activity is given no rows. It must leave this
        // fragment's three rows alone, so the two lists keep separate data.
        new BaseWiFiListContainer(controller.get()).showWiFiList(new ArrayList<>());

        assertEquals(3, list(fragment).getAdapter().getItemCount());
    }

    @Test
    public void batteryButtonOpensBatteryHealth() {
        MainFragment fragment = show();
        fragment.getView().findViewById(R.id.battery_life).performClick();

        // The started intent is recorded on the application shadow instead of being launched.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryHealthActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingANetworkOpensItsConnectDialogButNotForTheConnectedOne() {
        connectTo("00:00:00:00:00:02");
        RecyclerView list = list(show());

        // Row 0 is the connected Cafe network, so tapping it must open no dialog. Row 1, Home,
        // opens a ConnectWiFiDialog that shows its SSID.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConnectWiFiDialog);
        assertEquals("Home", ((TextView) dialog.findViewById(R.id.connect_wifi_ssid)).getText().toString());
    }
}
