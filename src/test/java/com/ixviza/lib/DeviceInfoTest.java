/*
 * Checks DeviceInfo's static helpers against Robolectric's shadowed system services. Each test
 * starts AppActivity, whose onCreate gives DeviceInfo that activity. The test then changes a
 * shadow and reads the value back through DeviceInfo. Network status, device identity, asset
 * listing and clipboard copying are covered.
 */
package com.ixviza.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ixviza.wmdhuowu.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private AppActivity activity;

    @Before
    public void launch() {
        // setup() runs onCreate, which calls DeviceInfo.init with this activity, so every check
        // below reads this activity's services.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void setNetwork(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the shadow's NetworkInfo for one network type with one that is available and in
        // the given state.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void networkStatusFollowsWifiThenMobile() {
        // Robolectric starts with WiFi off but a connection up, and the code expected is 2. Once
        // WiFi connects it is 1 although mobile was never changed, so WiFi is checked first. With
        // both down it is 0.
        assertEquals(2, DeviceInfo.getInternetConnectionStatus());
        assertFalse(DeviceInfo.isLocalWiFiAvailable());
        assertTrue(DeviceInfo.isInternetConnectionAvailable());

        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertEquals(1, DeviceInfo.getInternetConnectionStatus());
        assertTrue(DeviceInfo.isLocalWiFiAvailable());

        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertEquals(0, DeviceInfo.getInternetConnectionStatus());
        assertFalse(DeviceInfo.isInternetConnectionAvailable());
    }

    @Test
    public void identityIsWhatTheDeviceReports() {
        // An empty string, not null, is expected before the shadow has a device id; MAC and
        // Android id must match what the services themselves report.
        assertEquals("", DeviceInfo.getIMEI());
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        assertEquals("356938035643809", DeviceInfo.getIMEI());

        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        assertEquals(wifi.getConnectionInfo().getMacAddress(), DeviceInfo.getMacAddress());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", DeviceInfo.getAndroidId());
    }

    @Test
    public void assetPathsListAFolder() {
        // Expects the folder's entries joined by commas without spaces, and an empty string for a
        // folder that does not exist.
        assertEquals("config.lua,main.lua", DeviceInfo.getAssetPaths("scripts"));
        assertEquals("", DeviceInfo.getAssetPaths("missing"));
    }

    @Test
    public void copyTextFillsClipboardAndToasts() {
        DeviceInfo.copyText("invite-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // One copy must show exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
