// Stand-in for android.support.v7.app.MediaRouteButton (the support library's mediarouter-v7, not served): the cast
// button, the androidx mediarouter stand-in's button (hidden: no route is ever found) with the dialog factory that it
// shows its dialogs from. The selected route is always the device's own output, so a click shows the chooser.
package android.support.v7.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class MediaRouteButton extends androidx.mediarouter.app.MediaRouteButton {
    private static final String CHOOSER_FRAGMENT_TAG = "android.support.v7.mediarouter:MediaRouteChooserDialogFragment";

    private MediaRouteDialogFactory dialogFactory = new MediaRouteDialogFactory();

    public MediaRouteButton(Context context) {
        super(context);
    }

    @NonNull
    public MediaRouteDialogFactory getDialogFactory() {
        return dialogFactory;
    }

    public void setDialogFactory(@NonNull MediaRouteDialogFactory factory) {
        if (factory == null) {
            throw new IllegalArgumentException("factory must not be null");
        }
        dialogFactory = factory;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            if (activity.getSupportFragmentManager().findFragmentByTag(CHOOSER_FRAGMENT_TAG) == null) {
                dialogFactory.onCreateChooserDialogFragment().show(activity.getSupportFragmentManager(),
                        CHOOSER_FRAGMENT_TAG);
                return true;
            }
        }
        return handled;
    }
}
