/*
 * Supplies the media router with the custom chooser and controller fragments. The controller
 * fragment receives the dialog type through its arguments bundle and the listener through a
 * setter. The no-argument constructor defaults to the full type with no listener.
 */
package com.solrotix.android.media.chromecast;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.support.v7.app.MediaRouteDialogFactory;

public class EspnMediaRouteDialogFactory extends MediaRouteDialogFactory {
    public static final String EXTRA_DIALOG_TYPE = "dialog_type";

    private int mControllerDialogType;
    private EspnMediaRouterDialogListener mMediaRouterDialogListener;

    public EspnMediaRouteDialogFactory() {
        mControllerDialogType = EspnMediaRouteControllerDialog.FULL_DIALOG;
    }

    public EspnMediaRouteDialogFactory(int dialogType, EspnMediaRouterDialogListener mediaRouterDialogListener) {
        mControllerDialogType = dialogType;
        mMediaRouterDialogListener = mediaRouterDialogListener;
    }

    @NonNull
    @Override
    public EspnMediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        //Hooking to our media controller dialog fragment
        EspnMediaRouteControllerDialogFragment mediaControllerDialogFragment = new EspnMediaRouteControllerDialogFragment();
        // The arguments are set before the fragment is returned, so the fragment can read the type
        // when it builds its dialog.
        Bundle args = new Bundle();
        args.putInt(EXTRA_DIALOG_TYPE, mControllerDialogType);
        mediaControllerDialogFragment.setArguments(args);
        mediaControllerDialogFragment.setMediaRouterDialogListener(mMediaRouterDialogListener);
        return mediaControllerDialogFragment;
    }

    /**
     * The chooser fragment takes no dialog type or listener.
     */
    @NonNull
    @Override
    public EspnMediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        //Hooking to our media chooser dialog fragment
        return new EspnMediaRouteChooserDialogFragment();
    }
}
