/*
 * Reports device, OS and network facts through static methods that share one stored Context and
 * ConnectivityManager. init must run first: the network checks return false while the manager is
 * unset, and the methods that read the Context directly fail if it is null. getMacAddress and
 * getIMEI turn a missing system service or a null value into an empty string.
 * getInternetConnectionStatus folds the two network checks into one integer code.
 */
package com.ixviza.lib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;

public class DeviceInfo {
    /**
     * Set by init and read by every method that needs a system service or resources; the static
     * field keeps whatever object init was given.
     */
    static Context mContext = null;
    static ConnectivityManager mConnManager = null;

    public static boolean isLocalWiFiAvailable() {
        // Short-circuits to false when init has not run, so the Wi-Fi state is only queried when a
        // manager is present.
        return mConnManager != null && NetworkInfo.State.CONNECTED == mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
    }

    public static void init(Context context) {
        mContext = context;
        mConnManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMacAddress() {
        String mac = null;
        WifiManager localWiFi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // The assignment inside the condition fetches the address only when the service exists. A
        // null address becomes empty here, and a missing service leaves mac null, which the return
        // also maps to empty.
        if (localWiFi != null && (mac = localWiFi.getConnectionInfo().getMacAddress()) == null) {
            mac = "";
        }
        return mac != null ? mac : "";
    }

    public static String getIMEI() {
        String imei = null;
        TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (phoneMgr != null && (imei = phoneMgr.getDeviceId()) == null) {
            imei = "";
        }
        return imei != null ? imei : "";
    }

    /**
     * Wi-Fi is checked first, so a device on both Wi-Fi and mobile data reports 1. A result of 2
     * means mobile data only, and 0 means neither or that init has not run.
     */
    public static int getInternetConnectionStatus() {
        if (isLocalWiFiAvailable()) {
            return 1;
        }
        if (isInternetConnectionAvailable()) {
            return 2;
        }
        return 0;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the entry names under the asset directory joined by commas, for example entries a
     * and b become "a,b". On an IOException the trace is printed and an empty string is returned.
     */
    public static String getAssetPaths(String dir) {
        String paths = "";
        try {
            paths = TextUtils.join(",", mContext.getAssets().list(dir));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    /**
     * A missing mobile network entry and any exception from the mobile query are both reported as
     * no connection rather than propagated.
     */
    public static boolean isInternetConnectionAvailable() {
        if (mConnManager == null) {
            return false;
        }
        if (isLocalWiFiAvailable()) {
            return true;
        }
        try {
            NetworkInfo netInfo = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo == null) {
                return false;
            }
            if (NetworkInfo.State.CONNECTED == netInfo.getState()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Posts the work to the UI thread of the stored context, which must be an Activity for the
     * cast to succeed. The clipboard write and the long toast both happen inside that posted task,
     * not on the caller's thread.
     */
    public static void copyText(final String text) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager mClipboardManager = (ClipboardManager) DeviceInfo.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText(text);
                Toast.makeText(DeviceInfo.mContext, "", Toast.LENGTH_LONG).show();
            }
        });
    }
}
