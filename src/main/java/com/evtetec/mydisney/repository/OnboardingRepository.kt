/*
 * Persists whether the user has finished onboarding as one boolean in a dedicated preference file,
 * exposed through reactive read and write calls.
 */
package com.evtetec.mydisney.repository

import android.app.Application
import com.evtetec.helper.app.PreferenceRepository
import io.reactivex.Completable
import io.reactivex.Single

class OnboardingRepository(application: Application) {
    private val preferenceRepository = PreferenceRepository(
        application,
        SHARED_PREFERENCE_NAME_ONBOARDING
    )

    /**
     * Yields false when the key was never written.
     */
    fun hasPassedOnboarding(): Single<Boolean> {
        return preferenceRepository.read(
            SHARED_PREFERENCE_KEY_HAS_PASSED_ONBOARDING,
            false
        )
    }

    fun hasPassedOnboarding(passedOnboarding: Boolean): Completable {
        return preferenceRepository.write(
            SHARED_PREFERENCE_KEY_HAS_PASSED_ONBOARDING,
            passedOnboarding
        )
    }
}
