// Stand-in for the channel SDK's sign-in service: signs a guest in and answers through the SDK's listener at once.
package com.firedg.sdk.plugin;

import android.util.Log;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.UserExtraData;
import com.firedg.sdk.verify.UToken;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class FDUser {
    public static final String TAG = "FDUser";
    private static final FDUser instance = new FDUser();
    private final int guestID = new Random().nextInt(Integer.MAX_VALUE);

    public static FDUser getInstance() {
        return instance;
    }

    public boolean isSupport(String method) {
        return Arrays.asList("logout", "exit", "submitExtraData").contains(method);
    }

    public void login() {
        UToken utoken = new UToken(true, guestID, "guest" + guestID, UUID.randomUUID().toString());
        FDSDK.getInstance().getSDKListener().onAuthResult(utoken);
    }

    public void logout() {
        FDSDK.getInstance().getSDKListener().onLogout();
    }

    public void exit() {
        FDSDK.getInstance().getSDKListener().onResult(33, "exit");
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData " + data);
    }
}
