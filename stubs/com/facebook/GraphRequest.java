// Stand-in for the Facebook SDK core (sign-in services, not served): Graph API requests; no network, so only answers a test sets.
package com.facebook;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    /** Graph answers by path, set by a test; a path without one fails as with no network. */
    public static final Map<String, JSONObject> answers = Collections.synchronizedMap(new HashMap<>());

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void executeAsync() {
        if (accessToken == null) {
            callback.onCompleted(new GraphResponse(null, new FacebookRequestError("no access token")));
            return;
        }
        JSONObject answer = answers.get(graphPath);
        if (answer == null) {
            callback.onCompleted(new GraphResponse(null, new FacebookRequestError("no network")));
            return;
        }
        callback.onCompleted(new GraphResponse(answer, null));
    }
}
