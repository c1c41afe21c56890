/*
 * Handles the setad call from ActionScript. It reads an integer position, turns it into a layout
 * gravity and rebuilds the banner. Errors from reading the argument are printed, and the call
 * still returns null.
 */
package com.adobe.air;

import android.view.Gravity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.briterix.extensions.admob.AndroidContext;

/**
 * Native function "setad". args[0] is a position index; its gravity is stored in
 * c.bannerGravity, then the banner is rebuilt with it.
 */
public class SetAd implements FREFunction {
    protected AndroidContext c;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {
            c = (AndroidContext) context;

            // A non-integer argument throws FRETypeMismatchException here. In that case neither
            // the gravity nor the banner changes.
            int adPos = args[0].getAsInt();
            setPositon(adPos);
            // Gravity is read when the rebuilt banner's ad loads, so the value set just above is
            // used.
            c.banner.ShowBannerAds();


        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Maps the position index to the banner's layout gravity.
    private void setPositon(int adPos) {
        // The mapping is 0 top-left, 1 top-centre, 2 top-right, 3 bottom-left and 4 bottom-centre.
        // Any other value, such as 5 or -1, gives bottom-right.
        switch (adPos) {

            case 0:
                c.bannerGravity = (Gravity.TOP|Gravity.LEFT);
                break;
            case 1:
                c.bannerGravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                break;
            case 2:
                c.bannerGravity = Gravity.TOP|Gravity.RIGHT;
                break;
            case 3:
                c.bannerGravity = Gravity.BOTTOM|Gravity.LEFT;
                break;
            case 4:
                c.bannerGravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                break;
            default:
                c.bannerGravity = Gravity.BOTTOM|Gravity.RIGHT;
        }

    }
}
