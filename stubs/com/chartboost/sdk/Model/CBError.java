package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK (stubs/): why a cache failed. */
public class CBError {
    public enum CBImpressionError {
        NETWORK_FAILURE
    }
}
