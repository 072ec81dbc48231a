/*
 * Bridges the Lua game code and the account and payment SDK in both directions. Lua passes JSON
 * strings to handleMessage, which dispatches on the "type" field to the login, pay, logout, quit
 * and role-data methods that call the SDK. SDK events arrive at the listener installed by initSdk
 * and are turned into JSON and passed back through sendMessageToLua. All state is static: the
 * singleton, the activity, the Lua callback handle and two channel numbers. Without the singleton,
 * incoming messages are ignored, and without the activity or a handle, outgoing ones are dropped.
 */
package com.ixviza.platform;

import android.util.Log;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.IFDSDKListener;
import com.firedg.sdk.InitResult;
import com.firedg.sdk.PayParams;
import com.firedg.sdk.PayResult;
import com.firedg.sdk.UserExtraData;
import com.firedg.sdk.plugin.FDPay;
import com.firedg.sdk.plugin.FDUser;
import com.firedg.sdk.verify.UToken;
import com.ixviza.lib.DeviceInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformManager {
    /**
     * The value -1 means no Lua function is registered, and sendMessageToLua checks against it.
     */
    private static int m_msgCallback = -1;
    private static Cocos2dxActivity m_context = null;
    /**
     * Created lazily by getInstance. The static handleMessage routes through it and does nothing
     * while it is null.
     */
    private static PlatformManager m_platformMgr = null;
    /**
     * This and m_pid stay 0 until the end of initSdk fills them from the SDK. Both are sent to Lua
     * in the login success message.
     */
    private static int m_channelId = 0;
    private static int m_pid = 0;

    protected PlatformManager() {
    }

    public static PlatformManager getInstance() {
        if (m_platformMgr == null) {
            m_platformMgr = new PlatformManager();
        }
        return m_platformMgr;
    }

    /**
     * A message whose type matches none of the six handled values is ignored. A malformed string
     * or a missing "type" key throws JSONException, which is logged and swallowed, so Lua gets no
     * reply. For example, {"type":"pay",...} reaches pay with the whole parsed object.
     */
    public static void handleMessage(String msg) {
        if (m_platformMgr != null) {
            try {
                JSONObject obj = new JSONObject(msg);
                String type = obj.getString("type");
                if (type.equals(GLDefine.LoginType)) {
                    m_platformMgr.login(obj);
                } else if (type.equals(GLDefine.PayType)) {
                    m_platformMgr.pay(obj);
                } else if (type.equals(GLDefine.LogoutType)) {
                    m_platformMgr.logout(obj);
                } else if (type.equals(GLDefine.QuitType)) {
                    m_platformMgr.quitGame(obj);
                } else if (type.equals(GLDefine.CreateType)) {
                    m_platformMgr.sendCreateRole(obj);
                } else if (type.equals(GLDefine.SubmitType)) {
                    m_platformMgr.submitRoleInfo(obj);
                }
            } catch (JSONException e) {
                Log.d(GLDefine.LogTitle, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static int getChannelId() {
        return m_channelId;
    }

    public static int getPid() {
        return m_pid;
    }

    /**
     * Expects a function handle from the Cocos2d-x Lua bridge. Passing -1 turns outgoing messages
     * off again.
     */
    public static void setMsgCallback(int callback) {
        m_msgCallback = callback;
    }

    /**
     * The message content is not used, and any login outcome reaches Lua later through the
     * listener from initSdk.
     */
    private void login(JSONObject obj) {
        FDUser.getInstance().login();
    }

    private void logout(JSONObject obj) {
        // When the SDK supports logout it takes the request and no immediate reply is sent.
        // Otherwise Lua is answered at once with isSdk false.
        if (FDUser.getInstance().isSupport("logout")) {
            FDUser.getInstance().logout();
            return;
        }
        JSONObject m_json = new JSONObject();
        try {
            m_json.put("type", GLDefine.LogoutType);
            m_json.put("isSdk", false);
            m_platformMgr.sendMessageToLua(m_json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void quitGame(JSONObject obj) {
        // Same pattern as logout: the SDK handles exit when it supports it, otherwise Lua is
        // answered directly with isSdk false.
        if (FDUser.getInstance().isSupport("exit")) {
            FDUser.getInstance().exit();
            return;
        }
        JSONObject m_json = new JSONObject();
        try {
            m_json.put("type", GLDefine.QuitType);
            m_json.put("isSdk", false);
            m_platformMgr.sendMessageToLua(m_json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key read here must be present with a usable type. The first missing or mistyped one
     * throws, the trace is printed, and no order is placed. The buy count is fixed at 1.
     */
    private void pay(JSONObject obj) {
        try {
            PayParams params = new PayParams();
            params.setProductId(obj.getString("productId"));
            params.setProductName(obj.getString("productName"));
            params.setProductDesc(obj.getString("productDes"));
            // The "money" value is scaled by 100 before it reaches the SDK, for example 6 becomes
            // 600.
            params.setPrice(obj.getInt("money") * 100);
            params.setRatio(obj.getInt("ratio"));
            params.setBuyNum(1);
            params.setCoinNum(obj.getInt(""));
            params.setServerId(obj.getString("serverId"));
            params.setServerName(obj.getString("serverName"));
            params.setRoleId(obj.getString("roleId"));
            params.setRoleName(obj.getString("roleName"));
            params.setRoleLevel(obj.getInt("roleLv"));
            params.setVip(obj.getString("vip"));
            // The game's own order id travels to the SDK in the extension field.
            params.setExtension(obj.getString("orderId"));
            params.setUnion(obj.getString("guildName"));
            FDPay.getInstance().orderAndPay(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Role creation reuses submitRoleInfo, so the dataType in the message is the only thing that
     * tells the SDK which event it is.
     */
    private void sendCreateRole(JSONObject obj) {
        submitRoleInfo(obj);
    }

    private void submitRoleInfo(JSONObject obj) {
        // Does nothing when the SDK does not support extra data. The field types differ from pay:
        // serverId and vip are read with getInt and roleLv with getString. org.json converts
        // numeric strings for getInt and numbers for getString, but a non-numeric value throws and
        // the submit is skipped.
        if (FDUser.getInstance().isSupport("submitExtraData")) {
            try {
                UserExtraData extraData = new UserExtraData();
                extraData.setDataType(obj.getInt("dataType"));
                extraData.setRoleID(obj.getString("roleId"));
                extraData.setRoleName(obj.getString("roleName"));
                extraData.setRoleLevel(obj.getString("roleLv"));
                extraData.setServerID(obj.getInt("serverId"));
                extraData.setServerName(obj.getString("serverName"));
                extraData.setMoneyNum(obj.getInt(""));
                extraData.setUnionName(obj.getString("guildName"));
                extraData.setVipLv(obj.getInt("vip"));
                extraData.setCreateTime(obj.getInt("createTime"));
                FDUser.getInstance().submitExtraData(extraData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is installed before init and onCreate, so it is already in place for any events
     * those calls raise. The two channel numbers are read only after both have run.
     */
    public void initSdk(Cocos2dxActivity context) {
        m_context = context;
        FDSDK.getInstance().setSDKListener(new IFDSDKListener() {
            // The empty callbacks here and below mean login tokens, account switches and init
            // results produce no Lua message.
            @Override
            public void onLoginResult(String token) {
            }

            @Override
            public void onResult(int event, String msg) {
                JSONObject m_json;
                Log.d(GLDefine.LogTitle, "onResult:" + msg);
                try {
                    switch (event) {
                        case 0:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LoginType);
                            m_json.put("errorType", event);
                            break;
                        case 2:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LoginType);
                            m_json.put("errorType", event);
                            break;
                        case 3:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LoginType);
                            m_json.put("errorType", event);
                            break;
                        case 5:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LoginType);
                            m_json.put("errorType", event);
                            break;
                        case 6:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LoginType);
                            m_json.put("errorType", event);
                            break;
                        case 7:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LoginType);
                            m_json.put("errorType", event);
                            break;
                        case 11:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.PayType);
                            m_json.put("isSuccess", false);
                            break;
                        case 33:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.QuitType);
                            m_json.put("isSdk", true);
                            break;
                        case 9:
                            m_json = new JSONObject();
                            m_json.put("type", GLDefine.LogoutType);
                            m_json.put("isSuccess", false);
                            m_json.put("isSdk", true);
                            break;
                        default:
                            return;
                    }
                    PlatformManager.this.sendMessageToLua(m_json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchAccount(String token) {
            }

            @Override
            public void onSwitchAccount() {
            }

            @Override
            public void onAuthResult(UToken utoken) {
                try {
                    if (utoken.isSuc()) {
                        JSONObject m_json = new JSONObject();
                        m_json.put("type", GLDefine.LoginType);
                        m_json.put("errorType", 4);
                        m_json.put("appID", FDSDK.getInstance().getAppID());
                        m_json.put("", PlatformManager.m_pid);
                        m_json.put("userID", utoken.getUserID());
                        m_json.put("token", utoken.getToken());
                        m_json.put("channelId", PlatformManager.m_pid);
                        m_json.put("channel_id", PlatformManager.m_channelId);
                        m_json.put("sdkUserId", utoken.getSdkUserID());
                        m_json.put("imei", DeviceInfo.getIMEI());
                        PlatformManager.this.sendMessageToLua(m_json.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInitResult(InitResult initResult) {
            }

            @Override
            public void onPayResult(PayResult payResult) {
                try {
                    JSONObject m_json = new JSONObject();
                    m_json.put("type", GLDefine.PayType);
                    m_json.put("isSuccess", true);
                    PlatformManager.this.sendMessageToLua(m_json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogout() {
                try {
                    JSONObject m_json = new JSONObject();
                    m_json.put("type", GLDefine.LogoutType);
                    m_json.put("isSuccess", true);
                    m_json.put("isSdk", true);
                    PlatformManager.this.sendMessageToLua(m_json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        FDSDK.getInstance().init(m_context);
        FDSDK.getInstance().onCreate();
        m_channelId = FDSDK.getInstance().getLogicChannel();
        m_pid = FDSDK.getInstance().getCurrChannel();
    }

    /**
     * Messages are dropped without notice until both a Lua handle and the activity are set.
     * Delivery is queued onto the Cocos2d-x GL thread, so the Lua function runs asynchronously
     * rather than on the caller's thread.
     */
    public void sendMessageToLua(final String message) {
        if (m_msgCallback != -1 && m_context != null) {
            m_context.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(PlatformManager.m_msgCallback, message);
                }
            });
        }
    }
}
