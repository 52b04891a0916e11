package com.evtetec.mvi.view.helper.app

import android.app.Activity

import com.google.android.gms.common.GoogleApiAvailability

/**
 * Request code passed to the error dialog; activity result handling must match this value to
 * recognise the Play Services resolution.
 */
const val PLAY_SERVICES_RESOLUTION_REQUEST = 9001

/**
 * Helper for getting play services-related information and actions for the UI
 *
 * Note: this class ties into an Android `Activity`, so its lifetime should match that of the activity.
 */
class PlayServicesHelper constructor(
    private val activity: Activity
) {

    /**
     * Returns the Play Services availability status code
     */
    fun checkPlayServices(): Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)

    /**
     * Shows the Play Services error dialog if the result can be resolved by the user
     *
     * @return True if a dialog was shown
     */
    fun showPlayServicesErrorDialog(playServicesResult: Int): Boolean {
        // Non-resolvable errors show nothing and return false, so the caller must handle those
        // itself.
        return if (GoogleApiAvailability.getInstance().isUserResolvableError(playServicesResult)) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, playServicesResult, PLAY_SERVICES_RESOLUTION_REQUEST)
        }
        else false
    }
}
