// Stand-in for the channel SDK (sign-in and billing service): keeps the game's listener and
// its own application and channel numbers.
package com.firedg.sdk;

import android.app.Activity;

public class FDSDK {
    private static final FDSDK instance = new FDSDK();
    private IFDSDKListener listener;

    public static FDSDK getInstance() {
        return instance;
    }

    public void setSDKListener(IFDSDKListener listener) {
        this.listener = listener;
    }

    public IFDSDKListener getSDKListener() {
        return listener;
    }

    public void init(Activity activity) {
        listener.onInitResult(new InitResult());
    }

    public void onCreate() {
    }

    public int getAppID() {
        return 1001;
    }

    public int getLogicChannel() {
        return 2002;
    }

    public int getCurrChannel() {
        return 3003;
    }
}
