/*
 * Shows a confirmation dialog and, only when the user accepts it, saves true under this
 * preference's key and lets the preferences that depend on it become enabled.
 */
package com.solrotix.android.media.player.driver.watch.player.captions;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class CaptionConfirmDialogPreference extends DialogPreference {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CaptionConfirmDialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CaptionConfirmDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CaptionConfirmDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CaptionConfirmDialogPreference(Context context) {
        super(context);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Cancelling or dismissing the dialog leaves any earlier stored value as it was.
        if(positiveResult) {
            this.persistBoolean(true);
            // Passing false means dependents are not disabled, so they become usable once the user
            // confirms.
            notifyDependencyChange(false);
        }
    }

}
