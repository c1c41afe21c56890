/*
 * Shows a three-button exit prompt over the host activity. YES only sends a status event to the
 * ActionScript side and does not close the activity itself. More opens an ad, and NO just closes
 * the prompt because it has no listener. The prompt is opened by Chartboostutils on a back press,
 * either at once or after a Chartboost ad opened on that press is dismissed.
 */
package com.adobe.air;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.briterix.extensions.admob.AndroidContext;

import java.util.Random;

public class ExitDialog {
    protected AndroidContext context;

    public ExitDialog(AndroidContext context) {
        this.context = context;
    }
    public void OverDialog() {
        // A new dialog is built on each call, so repeated calls stack prompts. The activity comes
        // from the shared context.
        new AlertDialog.Builder(context.getActivity()).
                setTitle("Message").
                setMessage("Are you sure to exit the game?").
                setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Sends code "GameStatus" with level "ondestroy" asynchronously;
                                // the listener on the ActionScript side decides what happens next.
                                context.dispatchStatusEventAsync
                                        ("GameStatus", "ondestroy");
                            }
                        }).
                setNeutralButton("More",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {

                                Random random = new Random();
                                // nextInt(4) gives 0 to 3. About one press in four goes to the
                                // InterstitialLoader chain, and three in four go to Chartboost More
                                // Apps.
                                int whichAd = random.nextInt(4);
                                if (whichAd == 0){
                                    context.interstitial.showInterstitial();
                                } else {
                                    context.chartboost.showMoreApps();
                                }
                            }
                        }).
                setNegativeButton("NO", null).show();
    }

}
