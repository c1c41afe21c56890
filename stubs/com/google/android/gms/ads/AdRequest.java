package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (stubs/): an ad request. */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
