/*
 * Callbacks from the controller dialog: navigation with the cast media's custom data, and notice
 * of dismissal.
 */
package com.solrotix.android.media.chromecast;

import android.app.Activity;

import org.json.JSONObject;

public interface EspnMediaRouterDialogListener {
    void navigateOnClick(final Activity context, final JSONObject metadata);

    void onDismiss();
}
