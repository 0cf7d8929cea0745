// Stand-in for the Adjust Android SDK v4 (not served): the config, kept as given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public final String appToken;
    public final String environment;
    public OnAttributionChangedListener attributionListener;
    public LogLevel logLevel;
    public long[] appSecret;

    /**
     * The context is dropped here; Adjust's config keeps it for starting the SDK.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionListener = listener;
    }

    public void setLogLevel(LogLevel level) {
        this.logLevel = level;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        this.appSecret = new long[]{secretId, info1, info2, info3, info4};
    }
}
