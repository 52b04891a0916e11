/*
 * Fragment that the dialog factory returns for route choosing; it overrides only dialog creation,
 * so the chooser gets the close-icon variant.
 */
package com.solrotix.android.media.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteChooserDialog;
import android.support.v7.app.MediaRouteChooserDialogFragment;

public class EspnMediaRouteChooserDialogFragment extends MediaRouteChooserDialogFragment {

    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        return new EspnMediaRouteChooserDialog(context);
    }
}
