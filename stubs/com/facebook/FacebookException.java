// Stand-in for the Facebook SDK core (sign-in services, not served): an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
