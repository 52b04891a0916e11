/*
 * Handles Cast media-notification actions. Each handled action first re-creates the cast manager
 * if the session is disconnected or disconnecting, then rewind and forward act according to the
 * current media's "contentType" custom data. A content type of 3 seeks by the step duration, 1
 * moves to the previous or next track, and any other value does nothing. A weak reference to the
 * first Context received supplies what the reinitialization needs.
 */
package com.solrotix.android.media.chromecast;

import android.content.Context;
import android.content.Intent;

import com.solrotix.android.media.utils.CastUtil;
import com.solrotix.utilities.NumberFormatUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import java.lang.ref.WeakReference;

public class EspnMediaIntentReceiver extends MediaIntentReceiver {
    private WeakReference<Context> context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the first Context is stored; later ones are passed to the superclass but not kept.
        if(this.context == null) {
            this.context = new WeakReference<Context>(context);
        }

        super.onReceive(context, intent);
    }

    @Override
    protected void onReceiveActionRewind(Session session, long totalStepDurationMs) {
        reinitializeIfSessionExpired(session);
        final EspnVideoCastManager castManager = EspnVideoCastManager.getEspnVideoCastManager();
				
		// Rewind stops at zero: from 4000 ms with a 10000 ms step the target is 0, and from 15000
		// ms it is 5000.
		if (getContentType() == 3) {
			long mediaSeekCurrentPosition = castManager.getCurrentMediaSeekPosition();
			castManager.seek(mediaSeekCurrentPosition < totalStepDurationMs ? 0 : mediaSeekCurrentPosition - totalStepDurationMs);
		} else if (getContentType() == 1) {
			castManager.moveToPreviousTrack(null);
		}
    }

    @Override
    protected void onReceiveActionForward(Session session, long totalStepDurationMs) {
        reinitializeIfSessionExpired(session);
        final EspnVideoCastManager castManager = EspnVideoCastManager.getEspnVideoCastManager();
        int contentType = getContentType();
        if (contentType == 3) {
            castManager.seek(castManager.getCurrentMediaSeekPosition() + totalStepDurationMs);
        } else if (contentType == 1) {
            castManager.moveToNextTrack(null);
        }
    }

    @Override
    protected void onReceiveActionTogglePlayback(Session session) {
        reinitializeIfSessionExpired(session);
        super.onReceiveActionTogglePlayback(session);
    }

    private void reinitializeIfSessionExpired(Session session) {
        // Without a stored Context that is still alive, nothing is reinitialized even when the
        // session is gone.
        if ((session.isDisconnected() || session.isDisconnecting()) && context != null && context.get() != null) {
            EspnVideoCastManager.getEspnVideoCastManager().reinitializeEspnVideoCastManager(context.get());
        }
    }

    private int getContentType() {
        MediaInfo remoteMediaInformation = EspnVideoCastManager.getEspnVideoCastManager().getCurrentMediaInfo();
        // The "contentType" custom value is read from the current media and parsed as an integer
        // on every call, so it follows media changes.
        return NumberFormatUtils.getInteger(CastUtil.getCustomData(remoteMediaInformation, "contentType"));
    }
}
