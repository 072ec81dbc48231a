/*
 * Drives PlatformManager.handleMessage with the JSON that Lua would send and checks both sides
 * through Robolectric's log. The SDK classes log what they receive under their own tags, and the
 * Lua bridge logs each callback as its id, a space and the JSON. Each test first launches
 * AppActivity so that the SDK is initialised and its listener is in place.
 */
package com.ixviza.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.PayResult;
import com.firedg.sdk.plugin.FDPay;
import com.firedg.sdk.plugin.FDUser;
import com.ixviza.lib.DeviceInfo;
import com.ixviza.wmdhuowu.AppActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {
    /**
     * Every bridge log line must begin with this id, the one registered through setMsgCallback.
     */
    private static final int LUA_CALLBACK = 7;
    /**
     * Single-quoted JSON, which org.json accepts; money 6 must reach the SDK as price 600.
     */
    private static final String PAY = "{'type':'pay','productId':'p1','productName':'Gems','productDes':'60 gems',"
            + "'money':6,'ratio':10,'serverId':'s1','serverName':'One','roleId':'r1','roleName':'Hero',"
            + "'roleLv':12,'vip':'3','orderId':'o1','guildName':'Guild','':60}";
    /**
     * Holds the shared role fields with no opening brace, so each test prefixes '{' and its own
     * type. Here roleLv is a string and serverId is a number.
     */
    private static final String ROLE = "'dataType':2,'roleId':'r1','roleName':'Hero','roleLv':'12','serverId':5,"
            + "'serverName':'One','':300,'guildName':'Guild','vip':3,'createTime':1700000000}";

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        PlatformManager.setMsgCallback(LUA_CALLBACK);
    }

    private static List<JSONObject> luaGot() throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        // Parses the text after the first space as JSON, and fails if any call went to an id other
        // than LUA_CALLBACK.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
            assertTrue(item.msg.startsWith(LUA_CALLBACK + " "));
            messages.add(new JSONObject(item.msg.substring(item.msg.indexOf(' ') + 1)));
        }
        return messages;
    }

    private static JSONObject onlyLuaMessage() throws Exception {
        List<JSONObject> messages = luaGot();
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    @Test
    public void loginSendsSdkUserToLua() throws Exception {
        PlatformManager.handleMessage("{'type':'login'}");
        JSONObject got = onlyLuaMessage();
        assertEquals("login", got.getString("type"));
        // A successful guest login is expected to report errorType 4. userID cannot be negative
        // because FDUser draws it with nextInt(Integer.MAX_VALUE).
        assertEquals(4, got.getInt("errorType"));
        assertTrue(got.getInt("userID") >= 0);
        assertFalse(got.getString("token").isEmpty());
        assertFalse(got.getString("sdkUserId").isEmpty());
        assertEquals(PlatformManager.getPid(), got.getInt("channelId"));
        assertEquals(PlatformManager.getChannelId(), got.getInt("channel_id"));
        assertEquals(DeviceInfo.getIMEI(), got.getString("imei"));
    }

    @Test
    public void payOrdersInCentsAndTellsLuaTheResult() throws Exception {
        PlatformManager.handleMessage(PAY);
        // FDPay logs the order and then at once reports unpaid through the listener, so exactly
        // one Lua reply with isSuccess false follows.
        String order = ShadowLog.getLogsForTag(FDPay.TAG).get(0).msg;
        // money 6 becomes price=600, and order id o1 travels as extension.
        assertTrue(order, order.contains("price=600") && order.contains("coinNum=60") && order.contains("extension=o1"));
        assertEquals("{\"type\":\"pay\",\"isSuccess\":false}", onlyLuaMessage().toString());

        // Clearing the log drops the unpaid reply, so onlyLuaMessage sees only the reply caused by
        // onPayResult.
        ShadowLog.clear();
        FDSDK.getInstance().getSDKListener().onPayResult(new PayResult());
        assertTrue(onlyLuaMessage().getBoolean("isSuccess"));
    }

    @Test
    public void logoutTellsLua() throws Exception {
        PlatformManager.handleMessage("{'type':'logout'}");
        // Android's JSONObject keeps insertion order, so this exact-string check fixes both the
        // key order and the absence of any other key.
        assertEquals("{\"type\":\"logout\",\"isSuccess\":true,\"isSdk\":true}", onlyLuaMessage().toString());
    }

    @Test
    public void quitTellsLua() throws Exception {
        PlatformManager.handleMessage("{'type':'quit'}");
        assertEquals("{\"type\":\"quit\",\"isSdk\":true}", onlyLuaMessage().toString());
    }

    @Test
    public void submitAndCreateRoleReachSdk() throws Exception {
        PlatformManager.handleMessage("{'type':'submitRoleInfo'," + ROLE);
        PlatformManager.handleMessage("{'type':'createRole'," + ROLE);
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag(FDUser.TAG);
        // Expects one report per message, with roleId sent as roleID and serverId as serverID=5;
        // neither message may send anything to Lua.
        assertEquals(2, reports.size());
        for (ShadowLog.LogItem report : reports) {
            assertTrue(report.msg, report.msg.contains("roleID=r1") && report.msg.contains("serverID=5")
                    && report.msg.contains("moneyNum=300") && report.msg.contains("createTime=1700000000"));
        }
        assertTrue(luaGot().isEmpty());
    }

    @Test
    public void badMessagesReachNeitherSdkNorLua() throws Exception {
        // Text that is not JSON, and a pay message without money, must each produce no order and
        // no Lua reply.
        PlatformManager.handleMessage("not json");
        PlatformManager.handleMessage(PAY.replace("'money':6,", ""));
        assertTrue(ShadowLog.getLogsForTag(FDPay.TAG).isEmpty());
        assertTrue(luaGot().isEmpty());

        // With the callback id set to -1 the logout reply is dropped; setting the id back restores
        // delivery for quit.
        PlatformManager.setMsgCallback(-1);
        PlatformManager.handleMessage("{'type':'logout'}");
        assertTrue(luaGot().isEmpty());

        PlatformManager.setMsgCallback(LUA_CALLBACK);
        PlatformManager.handleMessage("{'type':'quit'}");
        assertEquals("quit", onlyLuaMessage().getString("type"));
    }
}
