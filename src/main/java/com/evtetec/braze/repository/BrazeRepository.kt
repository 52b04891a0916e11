package com.evtetec.braze.repository

import android.app.Application
import androidx.media3.session.n0
import com.evtetec.helper.app.PreferenceRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Preference keys and the file name are persisted on the device; renaming them loses values
 * already saved.
 */
private const val SHARED_PREFERENCE_KEY_USER_TOGGLED_OPTIN: String = "UserToggledOptIn"

private const val SHARED_PREFERENCE_KEY_IS_SUBSCRIBED: String = "IsSubscribed"

private const val SHARED_PREFERENCE_NAME_BRAZE: String = "BrazeSharedPreference"

/**
 * Repository responsible for persisting Braze related user preferences.
 */
class BrazeRepository(application: Application) {

    /**
     * Subject for emitting user's preferred marketing notifications.
     */
    private val userSubscribedSubject: PublishSubject<Boolean> = n0.b()

    /**
     * Preference repository.
     */
    private val preferenceRepository = PreferenceRepository(application, SHARED_PREFERENCE_NAME_BRAZE)

    /**
     * Retrieve and return the value for whether or not this user is subscribed.
     * @return [Single<Boolean>] - the stored opt in status, defaulting to true.
     */
    fun userSubscribed(): Single<Boolean> = preferenceRepository.read(SHARED_PREFERENCE_KEY_IS_SUBSCRIBED, true)

    /**
     * The latest opt-in status along with changes to it.
     */
    fun userSubscribedUpdates(): Observable<Boolean> = userSubscribed()
        .toObservable()
        .mergeWith(userSubscribedSubject.hide())

    /**
     * Retrieve and return the value for whether or not this user has toggled the value of
     * marketing messages.
     * @return [Single<Boolean>] - the stored toggle status, defaulting to false.
     */
    fun userToggledMarketingAlert(): Single<Boolean> = preferenceRepository
        .read(SHARED_PREFERENCE_KEY_USER_TOGGLED_OPTIN, false)

    /**
     * Set whether this user is subscribed.
     */
    fun userSubscribed(subscribed: Boolean): Completable = preferenceRepository
        .write(SHARED_PREFERENCE_KEY_IS_SUBSCRIBED, subscribed)
        .doOnComplete { userSubscribedSubject.onNext(subscribed) }

    /**
     * Set whether or not the user toggled the value of marketing messages.
     * @return [Completable] - completes once the value has been stored.
     */
    fun userToggledMarketingAlert(toggledOptIn: Boolean): Completable = preferenceRepository
        .write(SHARED_PREFERENCE_KEY_USER_TOGGLED_OPTIN, toggledOptIn)
}
