/*
 * Stores whether location permission was denied in its own preferences file. The write is exposed
 * as a Completable and the read as a Single.
 */
package com.evtetec.helper.app

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single

private const val SHARED_PREFERENCE_NAME_PERMISSIONS = "PermissionsPreference"
private const val SHARED_PREFERENCE_KEY_DENIED_LOCATION = "deniedLocationPermission"

class PermissionsRepository(application: Application) {

    private val preferenceRepository = PreferenceRepository(application, SHARED_PREFERENCE_NAME_PERMISSIONS)

    fun deniedLocationPermission(value: Boolean): Completable {
        return preferenceRepository.write(SHARED_PREFERENCE_KEY_DENIED_LOCATION, value)
    }

    fun deniedLocationPermission(): Single<Boolean> {
        // Reads default to false when nothing has been stored.
        return preferenceRepository.read(SHARED_PREFERENCE_KEY_DENIED_LOCATION, false)
    }

}
