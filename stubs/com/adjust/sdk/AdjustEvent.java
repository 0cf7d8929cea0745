// Stand-in for the Adjust Android SDK v4 (not served): an event, kept as given.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    public final String eventToken;
    public final Map<String, String> callbackParameters = new LinkedHashMap<>();
    public Double revenue;
    public String currency;
    public String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Keeps any pair here; Adjust drops null or empty keys and values.
     */
    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
