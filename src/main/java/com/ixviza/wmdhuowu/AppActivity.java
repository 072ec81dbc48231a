/*
 * The game's Cocos2d-x activity: after the engine's own onCreate it hands itself to DeviceInfo,
 * then starts the channel SDK through PlatformManager.
 */
package com.ixviza.wmdhuowu;

import android.os.Bundle;

import com.ixviza.lib.DeviceInfo;
import com.ixviza.platform.PlatformManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo.init(this);
        PlatformManager.getInstance().initSdk(this);
    }
}
