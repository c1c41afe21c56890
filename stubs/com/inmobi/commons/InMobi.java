package com.inmobi.commons;

import android.content.Context;
import android.util.Log;

/** Stand-in for the InMobi SDK (stubs/): keeps the property id that it is initialised with. */
public class InMobi {
    private static String propertyId;

    public static void initialize(Context context, String propertyId) {
        InMobi.propertyId = propertyId;
        Log.i("InMobi", "initialized with " + propertyId);
    }
}
