/*
 * Predicate that decides whether a toast message matches.
 */
package com.selroNex.sdk.toast.api;

public interface MessageFilter {
    boolean matches(CharSequence message);
}
