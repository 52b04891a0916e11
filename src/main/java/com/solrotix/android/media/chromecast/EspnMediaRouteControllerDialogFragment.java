/*
 * Builds the controller dialog with the listener and dialog type that the factory supplied, and
 * turns on its volume control.
 */
package com.solrotix.android.media.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteControllerDialogFragment;

public class EspnMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {

    private EspnMediaRouterDialogListener mediaRouterDialogListener;

    @Override
    public EspnMediaRouteControllerDialog onCreateControllerDialog(
            Context context, Bundle savedInstanceState) {
        //Hooking to our media controller dialog
        EspnMediaRouteControllerDialog mediaControllerDialog = new EspnMediaRouteControllerDialog(context, mediaRouterDialogListener);
        //Checking for dialog type from bundle extra
        if (getArguments() != null) {
            // The type comes from the arguments bundle; a missing key reads as 0, which is not the
            // small type, so the dialog stays full.
            mediaControllerDialog.setDialogType(getArguments().getInt(EspnMediaRouteDialogFactory.EXTRA_DIALOG_TYPE));
        }
        mediaControllerDialog.setVolumeControlEnabled(true);
        return mediaControllerDialog;
    }

    /**
     * The factory sets this right after creating the fragment; the listener is kept in a field,
     * not in the arguments.
     */
    public void setMediaRouterDialogListener(EspnMediaRouterDialogListener listener) {
        mediaRouterDialogListener = listener;
    }
}
