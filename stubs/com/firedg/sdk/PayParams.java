// Stand-in for the channel SDK's order: keeps what the game set, for FDPay to log.
package com.firedg.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setProductId(String productId) {
        values.put("productId", productId);
    }

    public void setProductName(String productName) {
        values.put("productName", productName);
    }

    public void setProductDesc(String productDesc) {
        values.put("productDesc", productDesc);
    }

    public void setPrice(int price) {
        values.put("price", price);
    }

    public void setRatio(int ratio) {
        values.put("ratio", ratio);
    }

    public void setBuyNum(int buyNum) {
        values.put("buyNum", buyNum);
    }

    public void setCoinNum(int coinNum) {
        values.put("coinNum", coinNum);
    }

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setRoleLevel(int roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setVip(String vip) {
        values.put("vip", vip);
    }

    public void setExtension(String extension) {
        values.put("extension", extension);
    }

    public void setUnion(String union) {
        values.put("union", union);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
