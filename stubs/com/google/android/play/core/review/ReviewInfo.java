// Stand-in for Play Core 1.x in-app review (1.x is not served): review info, type only.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
