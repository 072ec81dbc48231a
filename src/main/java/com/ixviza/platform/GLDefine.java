/*
 * Holds the string constants shared by the platform layer: the values that PlatformManager matches
 * and sends in the JSON "type" field, plus labels for carrier and network kinds.
 */
package com.ixviza.platform;

public class GLDefine {
    /**
     * The first seven constants are "type" values. handleMessage dispatches on six of them, and
     * SwitchType is not matched there.
     */
    public static final String CreateType = "createRole";
    public static final String LoginType = "login";
    public static final String LogoutType = "logout";
    public static final String PayType = "pay";
    public static final String QuitType = "quit";
    public static final String SubmitType = "submitRoleInfo";
    public static final String SwitchType = "switchAccount";
    public static final String MUnknow = "unknowmobile";
    public static final String MChina = "chinamobile";
    public static final String MTelecom = "telecommobile";
    public static final String MUnicom = "unicommobile";
    public static final String N2G = "";
    public static final String N3G = "";
    public static final String N4G = "";
    public static final String NWifi = "netwifi";
    public static final String NUnknow = "netunknow";
    public static final String NUnconnect = "netunconnect";
    public static final String LogTitle = "";
}
