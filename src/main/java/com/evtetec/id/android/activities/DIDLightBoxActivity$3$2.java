/*
 * Handles the user's answer to a browser prompt for one target Uri and reports the outcome to
 * DIDTracker under the stored correlation id. Approval starts an ACTION_VIEW intent and closes the
 * timed event as a success. Denial, or no activity able to handle the intent, records an error and
 * closes the event as failed.
 */
package com.evtetec.id.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDTracker;

class DIDLightBoxActivity$3$2 implements DIDBrowserPromptDialog.BrowserPromptListener {

    final DIDTracker didTracker;
    final String correlationId;
    final Uri target;
    final DIDLightBoxActivity$3 owner;

    DIDLightBoxActivity$3$2(final DIDLightBoxActivity$3 caller, final Uri url, final DIDTracker tracker, final String activityId) {
        owner = caller;
        target = url;
        didTracker = tracker;
        correlationId = activityId;
    }

    @Override
    public void onApprove() {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, target);
            // The flag starts the viewer in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.lightBoxActivity.mContext.startActivity(intent);
            // Success is logged only after startActivity returns without throwing.
            didTracker.logTimedEvent(correlationId, true);

        } catch (ActivityNotFoundException e) {
            DIDLogger.wtf(DIDLightBoxActivity.TAG, "Failed to open URL.", e);
            didTracker.trackError(correlationId, "BROWSER_LAUNCH_FAILURE", "UNKNOWN_ERROR", e.getMessage());
            didTracker.logTimedEvent(correlationId, false);
        }
    }

    @Override
    public void onDeny() {
        // Denial is recorded as a deliberate failure that carries no message.
        didTracker.trackError(correlationId, "USER_CANCELLED", "FAILURE_BY_DESIGN", null);
        didTracker.logTimedEvent(correlationId, false);
    }

}
