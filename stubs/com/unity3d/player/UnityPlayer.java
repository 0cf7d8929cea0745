// Stand-in for Unity's player (host program, not served): UnitySendMessage prints each call and keeps it, in order.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** Calls received, in order, each as "object.method text". */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String object, String method, String text) {
        String entry = object + "." + method + " " + text;
        messages.add(entry);
        System.out.println("UnitySendMessage " + entry);
    }
}
