// Stand-in for the Cocos2d-x Lua VM: a call to a Lua function is logged with its id and message.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    /**
     * Returns nothing here, unlike Cocos2d-x's native version, which returns an int.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, luaFunctionId + " " + value);
    }
}
