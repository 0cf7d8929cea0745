// Stand-in for Facebook share (sign-in services, not served): content a share dialog shows.
package com.facebook.share.model;

public abstract class ShareContent {
}
