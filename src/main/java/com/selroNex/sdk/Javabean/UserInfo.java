/*
 * Keeps one shared set of order and role values for the whole process, reached through
 * getUserinfoInstance. Every value is a plain String, including money and role level, so callers
 * must format and parse them themselves. A field reads as null until its setter has been called.
 */
package com.selroNex.sdk.Javabean;

/**
 * 当前订单与角色信息（单例），支付时写入，下单和上报时读取
 */
public class UserInfo {

    /**
     * Created lazily on first access and kept for the life of the process. Values set by one
     * caller are visible to all later ones.
     */
    private static UserInfo instance;

    private String productId;
    private String serverId;
    private String orderMoney;
    private String userId;
    private String roleId;
    private String payId;
    private String extra;
    private String roleLevel;
    private String orderId;

    /**
     * Later calls return the same object, so setters overwrite the previous order's values rather
     * than starting fresh.
     */
    public static UserInfo getUserinfoInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
