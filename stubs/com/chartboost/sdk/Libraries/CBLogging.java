package com.chartboost.sdk.Libraries;

/** Stand-in for the Chartboost SDK (stubs/): its logging levels. */
public class CBLogging {
    public enum Level {
        ALL
    }
}
