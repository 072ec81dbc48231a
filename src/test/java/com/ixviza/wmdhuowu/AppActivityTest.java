/*
 * Starts AppActivity under Robolectric and checks what its onCreate leaves behind: DeviceInfo
 * reports a nonzero network status, and PlatformManager holds the SDK's channel numbers.
 */
package com.ixviza.wmdhuowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.firedg.sdk.FDSDK;
import com.ixviza.lib.DeviceInfo;
import com.ixviza.platform.PlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startInitsDeviceInfoAndSdk() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals("com.ixviza.wmdhuowu", activity.getPackageName());
        assertNotEquals(0, DeviceInfo.getInternetConnectionStatus());
        // getChannelId must equal the SDK's logic channel and getPid its current channel, which
        // FDSDK here gives as 2002 and 3003.
        assertEquals(FDSDK.getInstance().getLogicChannel(), PlatformManager.getChannelId());
        assertEquals(FDSDK.getInstance().getCurrChannel(), PlatformManager.getPid());
    }
}
