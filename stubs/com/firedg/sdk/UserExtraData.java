// Stand-in for the channel SDK's role report: keeps what the game set, for FDUser to log.
package com.firedg.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserExtraData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setDataType(int dataType) {
        values.put("dataType", dataType);
    }

    public void setRoleID(String roleID) {
        values.put("roleID", roleID);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setServerID(int serverID) {
        values.put("serverID", serverID);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setMoneyNum(int moneyNum) {
        values.put("moneyNum", moneyNum);
    }

    public void setUnionName(String unionName) {
        values.put("unionName", unionName);
    }

    public void setVipLv(int vipLv) {
        values.put("vipLv", vipLv);
    }

    public void setCreateTime(long createTime) {
        values.put("createTime", createTime);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
