package com.selroNex.sdk;

/**
 * The code hides its literals behind this call; it is a pass-through and decodes nothing.
 */
public class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
