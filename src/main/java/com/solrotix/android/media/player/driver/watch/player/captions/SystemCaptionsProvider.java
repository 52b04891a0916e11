/*
 * Reports caption state from the device-wide captioning setting, which the app can read but not
 * change; subclasses supply view styling and the cast message.
 */
package com.solrotix.android.media.player.driver.watch.player.captions;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import android.view.accessibility.CaptioningManager;

@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class SystemCaptionsProvider<I> implements CaptionsProvider<I> {

    protected final CaptioningManager mCaptioningManager;

    protected SystemCaptionsProvider(@NonNull Context context) {
        // Store a reference to device captioning manager
        mCaptioningManager = (CaptioningManager)context.getSystemService(Context.CAPTIONING_SERVICE);
    }

    /**
     * Always throws; callers should check canToggle, which returns false here, before calling
     * this.
     */
    @Override
    public void toggleCaptions(boolean enabled) {
        throw new UnsupportedOperationException("Unable to programmatically enable captions with the system-level provider.");
    }

    @Override
    public boolean captionsEnabled() {
        // Reflects the user's system accessibility setting at the moment of the call.
        return mCaptioningManager.isEnabled();
    }

    @Override
    public boolean canToggle() {
        return false;
    }

}
