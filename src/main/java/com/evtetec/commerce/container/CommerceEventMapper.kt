/*
 * Defines string keys written into a decision engine's local context, commerce action names, and
 * the contract for a source of screen events that holds subscriptions until it is cleaned up.
 */
package com.evtetec.commerce.container

import com.evtetec.commerce.screen.view.ScreenEvent
import io.reactivex.Observable

const val ACCOUNT_CREATED = "\$accountCreated"
const val ACCOUNT_ON_HOLD = "\$accountOnHold"
const val COMMERCE_ACTIVATED_ACTION = "activated"
const val COMMERCE_LOGIN_ACTION = "login"
const val COMMERCE_LOGOUT_ACTION = "logout"
const val COMMERCE_REGISTER_ACTION = "register"
const val COMMERCE_RESTORE_ACTION = "restore"
const val CONNECTED_ACCOUNT = "\$connectedAccount"
const val ENTITLED_PACKAGES = "\$entitledPackages"
const val HAS_EXPIRED_ENTITLEMENTS = "\$hasExpiredEntitlements"
const val HAS_IDENTITY = "\$hasIdentity"
const val IS_FORMER_SUBSCRIBER = "\$isFormerSubscriber"
const val PURCHASE = "\$purchase"
const val PURCHASED_SUBSCRIPTION = "\$purchasedSubscription"
const val RESTORE = "\$restore"
const val RESTORE_SUCCESS = "\$restoreSuccess"
const val RESTORE_WITHOUT_ACCOUNT = "\$restoreWithoutAccount"
const val SCREENS_VISITED = "\$screensVisited"
const val SHOW_INTRODUCTORY_OFFER = "\$introOffer"
const val USER_CANCEL_LOGIN = "\$userCancelLogin"

/**
 * DecisionEventMapper implements this: actions() hands out the engine's event stream, and
 * cleanup() disposes every subscription it holds, so the owner must call cleanup when finished.
 */
interface CommerceEventMapper {
    fun actions(): Observable<ScreenEvent>
    fun cleanup()
}
