// Stand-in for the Adjust Android SDK v4 (not served): advertising id listener.
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
