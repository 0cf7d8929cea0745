// Stand-in for the Adjust Android SDK v4 (not served): log level.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
