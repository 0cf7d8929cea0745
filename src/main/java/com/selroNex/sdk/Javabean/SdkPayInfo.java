package com.selroNex.sdk.Javabean;

public class SdkPayInfo {
    public static String productId;// 服务器生成的商品id
    public static String serverId;// 服务器id
    public static String uid;// GAT的UserId
    public static String shopId;// 游戏中使用的商品id
    public static String roleId;// 玩家的角色id
    public static String level;// 角色等级
    public static String amount;// 商品价格
    public static String extra;// 备注
}
