// Stand-in for the channel SDK's listener: the answers that FDSDK, FDUser and FDPay give the game.
package com.firedg.sdk;

import com.firedg.sdk.verify.UToken;

public interface IFDSDKListener {
    void onResult(int event, String msg);

    void onLoginResult(String token);

    void onSwitchAccount(String token);

    void onSwitchAccount();

    void onAuthResult(UToken utoken);

    void onInitResult(InitResult initResult);

    void onPayResult(PayResult payResult);

    void onLogout();
}
