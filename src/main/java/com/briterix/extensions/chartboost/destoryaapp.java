/*
 * Native function "destoryapp" runs the Chartboost back-press handling, which can end in the exit
 * dialog.
 */
package com.briterix.extensions.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.briterix.extensions.admob.AndroidContext;

public class destoryaapp implements FREFunction {
    @Override
    public FREObject call(FREContext ctx, FREObject[] args) {
        AndroidContext actx = (AndroidContext) ctx;
        // The Boolean result is discarded, and the call always returns null.
        actx.chartboost.onBackPressed();

        return null;
    }
}
