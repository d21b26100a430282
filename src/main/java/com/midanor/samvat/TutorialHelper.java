/*
 * Shows a guided overlay over the given views and maps its close button to one of two callbacks.
 * The overlay starts only when shouldShowTutorial approves the first tag, so tag must hold at
 * least one entry. The views, tags, padding and corner values are passed through to startTutorial.
 */
package com.midanor.samvat;

import android.app.Activity;
import android.view.View;

import guide.tutorial.overlay.TutorialListener;
import guide.tutorial.overlay.TutorialOverlay;

public class TutorialHelper {

    /**
     * Never changed in this class, so the close handler always reads text[0].
     */
    private static int clickIndex=0;


    public static void showTutorial(Activity context, TutorialCallback callback, View[] views, String[] text,
                                    String[] tag, int[] padding ,int[] round) {
        // A callback runs only when that text entry exactly matches one of the two strings, case
        // included; any other text closes the overlay with no callback.
        TutorialOverlay overlay = new TutorialOverlay(context, new TutorialListener() {
            @Override
            public void onCloseClicked() {
                // Handle close button click
                if(text[clickIndex].equals("Shub Muhurth  Clicked"))
                    callback.onShubMuhurthClicked();
                else if(text[clickIndex].equals("Calendar Clicked"))
                    callback.onCalendarClicked();
            }
        });


        // Show the tutorial only when the overlay allows it for the first tag
        if(overlay.shouldShowTutorial(tag[0])) {
            overlay.startTutorial(context, views, tag,padding,round);
        }

    }



    // Callbacks for tutorial close clicks
    public interface TutorialCallback {
        void onShubMuhurthClicked();
        void onCalendarClicked();
    }
}
