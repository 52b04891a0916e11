package com.evtetec.identity.core

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A simplified API abstraction for enabling Identity actions from within an [Activity].
 *
 * Methods that need it take the relevant [Activity] to be used by the concrete [IdentityProvider] implementation.
 *
 * Concrete [IdentityProvider] implementations should be responsible for providing
 * a concrete [IdentityProfile] implementation, which will be used as the generic type parameterized with this [IdentityProvider].
 * For example `IdentityProvider<IdentityBasicProfile>`.
 *
 * This interface should never be implemented directly, and instead should
 * be wrapped in an [IdentityRepository] with some concrete [IdentityRepository] implementation.
 */
interface IdentityProvider<T : IdentityProfile> {

    /**
     * Stream of identity states, each pairing the current profile with the event that produced it.
     */
    fun state(): Observable<IdentityState<T>>

    /**
     * Failures are reported here as well as through the results of the individual calls.
     */
    fun error(): Observable<IdentityResult.Failure<T>>

    /**
     * Each action emits a single result; failures are carried as a Failure value rather than only
     * as an error signal.
     */
    fun login(activity: Activity): Single<IdentityResult<T>>

    fun logout(): Single<IdentityResult<T>>

    /**
     * Registration and account deletion need an Activity, while logout does not.
     */
    fun register(activity: Activity): Single<IdentityResult<T>>

    fun deleteAccount(activity: Activity): Single<IdentityResult<T>>

}
