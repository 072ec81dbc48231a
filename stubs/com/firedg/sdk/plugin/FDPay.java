// Stand-in for the channel SDK's billing service: logs the order and answers unpaid, at once.
package com.firedg.sdk.plugin;

import android.util.Log;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.PayParams;

public class FDPay {
    public static final String TAG = "FDPay";
    private static final FDPay instance = new FDPay();

    public static FDPay getInstance() {
        return instance;
    }

    public void orderAndPay(PayParams params) {
        Log.d(TAG, "orderAndPay " + params);
        FDSDK.getInstance().getSDKListener().onResult(11, "unpaid");
    }
}
