package com.inmobi.monetization;

/** Stand-in for the InMobi SDK (stubs/): why a load failed. */
public enum IMErrorCode {
    NETWORK_ERROR
}
