/*
 * Holds the shared cancellation result and the mapping from OneIdEvent to IdentityEvent that
 * OnboardingIdentityProvider uses when building states and results.
 */
@file:JvmName("OnboardingIdentityProviderKt")

package com.evtetec.mydisney.repository

import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityBasicProfile
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityResult
import com.evtetec.mydisney.OneIdEvent
import io.reactivex.Single

/**
 * One Single.just instance is reused, so every cancelled flow emits this same Failure object.
 */
internal val userCancelledFailure: Single<IdentityResult.Failure<IdentityBasicProfile>> = Single.just(
    IdentityResult.Failure(FailureReason.USER_CANCELLED, "user cancelled")
)

/**
 * AnonymousLogin, Close and Initialized all become INITIALIZED, so an IdentityEvent alone cannot
 * tell them apart.
 */
fun OneIdEvent.toIdentityEvent(): IdentityEvent {
    return when (this) {
        OneIdEvent.AnonymousLogin -> IdentityEvent.INITIALIZED
        OneIdEvent.Close -> IdentityEvent.INITIALIZED
        OneIdEvent.CreateAccount -> IdentityEvent.ACCOUNT_CREATED
        OneIdEvent.Login -> IdentityEvent.LOGIN
        OneIdEvent.Logout -> IdentityEvent.LOGOUT
        OneIdEvent.Initialized -> IdentityEvent.INITIALIZED
        OneIdEvent.AccountDeleted -> IdentityEvent.ACCOUNT_DELETED
        OneIdEvent.AccountUpdated -> IdentityEvent.ACCOUNT_UPDATED
    }
}
