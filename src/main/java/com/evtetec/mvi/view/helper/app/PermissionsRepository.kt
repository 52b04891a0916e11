package com.evtetec.mvi.view.helper.app

import android.app.Application

import io.reactivex.Completable
import io.reactivex.Single

const val SHARED_PREFERENCE_NAME_PERMISSIONS = "PermissionsPreference"
const val SHARED_PREFERENCE_KEY_DENIED_LOCATION = "deniedLocationPermission"

class PermissionsRepository(application: Application) {

    /**
     * All permission flags share the one preferences file named by
     * SHARED_PREFERENCE_NAME_PERMISSIONS.
     */
    private val preferenceRepository = PreferenceRepository(application, SHARED_PREFERENCE_NAME_PERMISSIONS)

    /**
     * Checks if the user denied the use of location
     *
     * @return Single observable with boolean value
     */
    fun deniedLocationPermission(): Single<Boolean> {
        // Emits false when the key has never been written, so a user who was never asked counts as
        // not having denied location.
        return preferenceRepository.read(SHARED_PREFERENCE_KEY_DENIED_LOCATION, false)
    }

    /**
     * Sets value indicating if the user denied the use of location
     *
     * @return Completable observable indicating if the value was set
     */
    fun deniedLocationPermission(value: Boolean): Completable {
        return preferenceRepository.write(SHARED_PREFERENCE_KEY_DENIED_LOCATION, value)
    }
}
