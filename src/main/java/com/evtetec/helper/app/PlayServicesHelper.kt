/*
 * Checks Play services availability for an activity and shows the platform error dialog for
 * user-resolvable results. Callers pass the code from checkPlayServices to
 * showPlayServicesErrorDialog.
 */
package com.evtetec.helper.app

import android.annotation.SuppressLint
import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Request code handed to the error dialog for its resolution result.
 */
private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9001

class PlayServicesHelper internal constructor(private val activity: Activity) {

    fun checkPlayServices(): Int {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
    }

    @SuppressLint("VisibleForTests")
    fun showPlayServicesErrorDialog(playServicesResult: Int): Boolean {
        val googleApiAvailabilityInstance = GoogleApiAvailability.getInstance()
        val isUserResolvableError = googleApiAvailabilityInstance
            .isUserResolvableError(playServicesResult)

        if (isUserResolvableError) {
            return googleApiAvailabilityInstance.showErrorDialogFragment(
                activity,
                playServicesResult,
                PLAY_SERVICES_RESOLUTION_REQUEST,
                null
            )
        }

        // Codes that are not user-resolvable show no dialog and return false.
        return false
    }

}
