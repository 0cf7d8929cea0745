/*
 * Failure passes the same two string parameters as success, so callers read both either way.
 */
package com.selroNex.sdk.listener;

/** 查询价格回调：货币代码与货币符号 */
public interface SDKInterfacePayListener {

    void onSuccess(String currencyCode, String currencySymbol);

    void onFail(String currencyCode, String currencySymbol);
}
