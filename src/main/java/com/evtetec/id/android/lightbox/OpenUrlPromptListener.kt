/*
 * Handles the user's answer to a prompt to open a URI outside the app. Approval starts a view
 * intent and denial appends cancellation codes. Either way, the tracked event for the key is
 * finished afterwards.
 */
package com.evtetec.id.android.lightbox

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evtetec.id.android.tracker.TrackerEventKey

internal class OpenUrlPromptListener(
    private val uri: Uri,
    private val activity: LightboxActivity,
    private val trackerEventKey: TrackerEventKey
): BrowserPromptDialog.BrowserPromptListener {

    override fun onApprove() {
        try {
            Intent(Intent.ACTION_VIEW, uri).apply {
                // The new-task flag starts the viewer in its own task, apart from the lightbox.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                activity.startActivity(it)
            }
            activity.tracker.finishEvent(trackerEventKey)
        } catch (exception: ActivityNotFoundException) {
            activity.logger.wtf(LightboxActivity.TAG, "Failed to open URL.", exception)

            // Failure codes are added only if the tracker still holds the event. Finishing happens
            // regardless.
            activity.tracker.getEvent(trackerEventKey)?.run {
                appendCodes("BROWSER_LAUNCH_FAILURE", "CLIENT_FAILURE", exception.message)
            }
            activity.tracker.finishEvent(trackerEventKey)
        }
    }

    override fun onDeny() {
        activity.tracker.getEvent(trackerEventKey)?.run {
            appendCodes("USER_CANCELLED", "FAILURE_BY_DESIGN", null)
        }
        activity.tracker.finishEvent(trackerEventKey)
    }
}
