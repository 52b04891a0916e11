/*
 * Lists what the app calls on Braze: event tracking, user attributes, identity updates, and an
 * initialization that returns a Completable.
 */
package com.evtetec.braze

import io.reactivex.Completable

interface BrazeReceiverFunctions {
    fun trackEvent(
        event: String,
        map: Map<String, Any>
    )

    fun initializeBraze(brazeUserInfo: BrazeUserInfo): Completable
    fun updateBrazeUserInfo(brazeUserInfo: BrazeUserInfo)
    fun setUserAttribute(
        attr: String,
        value: Any
    )
}
