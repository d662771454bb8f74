// Stand-in for Adjust's com.adjust.sdk.LogLevel (not rebuilt; analytics are accepted and dropped).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
