/*
 * Validates a password with a whole-string regex; null yields false instead of throwing.
 */
package com.selroNex.sdk.analytics;

public class InputValidator {

    /**
     * 密码规则：6-20 位字母或数字
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,20}");
    }
}
