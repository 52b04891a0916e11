/*
 * Wraps a Cast UIMediaController built from an Activity. It exposes the controller so the overlay
 * can bind controls to it, and it disposes the controller when casting stops.
 */
package com.solrotix.android.media.player.driver.chromecast;

import android.app.Activity;
import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

public class ChromecastMediaController {
    private UIMediaController uiMediaController;

    public ChromecastMediaController(@NonNull Activity activity) {
        uiMediaController = new UIMediaController(activity);
    }

    public void initializeStopCasting() {
        if (uiMediaController != null) {
            uiMediaController.dispose();
        }
    }

    public UIMediaController getUiMediaController() {
        return uiMediaController;
    }
}
