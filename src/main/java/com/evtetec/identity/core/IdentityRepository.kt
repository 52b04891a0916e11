package com.evtetec.identity.core

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface used to abstract concrete [IdentityProvider] implementations.
 *
 * This interface follows a pattern similar to an Architectural Repository.
 *
 * Each [IdentityRepository] implementation should define a type for RequestType
 * within the [IdentityProvider] implementation that it wraps; this will be used as
 * the first and only object type of input variables. This should include a type
 * for holding initial identity provider options.
 *
 * The [Profile] type will be defined by the [IdentityProvider] implementation that
 * this class wraps. This type definition must implement [IdentityProfile].
 */
interface IdentityRepository<RequestType, Profile : IdentityProfile> {

    /**
     * Same streams as the provider, typed by the profile this repository wraps.
     */
    fun state(): Observable<IdentityState<Profile>>

    fun error(): Observable<IdentityResult.Failure<Profile>>

    /**
     * Actions take the repository's own request type in place of an Activity, so callers do not
     * depend on the concrete provider.
     */
    fun login(requestType: RequestType): Single<IdentityResult<Profile>>

    fun logout(): Single<IdentityResult<Profile>>

    fun register(requestType: RequestType): Single<IdentityResult<Profile>>

    /**
     * Update and relogin have no matching provider method, so the wrapping repository decides how
     * they are carried out.
     */
    fun update(requestType: RequestType): Single<IdentityResult<Profile>>

    fun relogin(requestType: RequestType): Single<IdentityResult<Profile>>

}
