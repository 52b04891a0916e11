/*
 * Holds the alias keys, the push-subscription sync and the one-time in-app message listener that
 * BrazeDelegate uses. pushNotificationPreference reads two repository flags in sequence, maps them
 * to a NotificationSubscriptionType and writes it to the current Braze user, logging a warning
 * when a read fails. The registration flag is top-level state shared by every BrazeDelegate
 * instance, each of which calls ensureInAppMessageManagerListener from its constructor.
 */
@file:JvmName("BrazeDelegateKt")

package com.evtetec.braze

import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.evtetec.braze.repository.BrazeRepository
import com.evtetec.log.DevLog

import io.reactivex.Completable

internal const val KEY_ALIAS_DSS_DEVICE_ID = "dss_device_id"

internal const val KEY_ALIAS_ANONYMOUS_SWID = "anon_swid"

private var inAppMessageManagerListenerRegistered = false

fun pushNotificationPreference(brazeInstance: Braze, brazeRepository: BrazeRepository): Completable {
    // userToggledMarketingAlert is read only after userSubscribed succeeds. If the first read
    // fails, the second never runs.
    val ready =
        brazeRepository.userSubscribed().flatMap { subscribed ->
            brazeRepository.userToggledMarketingAlert()
                .doOnSuccess { userToggledOptIn ->
                    brazeInstance.currentUser?.setPushNotificationSubscriptionType(
                        subscriptionPreferencesToSubscriptionType(userToggledOptIn, subscribed)
                    )
                }
                .doOnError {
                    DevLog.warn("BrazeReceiver - Failed to set pushNotificationPreference, error reading userToggledOptIn shared preference")
                }
        }

    // Errors from the inner read also flow through here, so that failure logs both warnings.
    // ignoreElement discards the Boolean and keeps only completion or error.
    return ready.doOnError {
        DevLog.warn("BrazeReceiver - Failed to set pushNotificationPreference, error reading userSubscribed shared preference")
    }.ignoreElement()
}

private fun subscriptionPreferencesToSubscriptionType(
    userOptedIn: Boolean,
    userSubscribed: Boolean
): NotificationSubscriptionType {
    // The branches are checked in order, so userSubscribed matters only when userOptedIn is true.
    // For example, (true, true) gives OPTED_IN and (true, false) gives UNSUBSCRIBED.
    return when {
        !userOptedIn -> NotificationSubscriptionType.SUBSCRIBED
        userSubscribed -> NotificationSubscriptionType.OPTED_IN
        else -> NotificationSubscriptionType.UNSUBSCRIBED
    }
}

// Registers the listener only once; in-app messages are discarded while Braze is disabled.
internal fun ensureInAppMessageManagerListener() {
    if (inAppMessageManagerListenerRegistered) {
        return
    }

    val inAppMessageManager =
        BrazeInAppMessageManager.getInstance()

    inAppMessageManager.setCustomInAppMessageManagerListener(object : IInAppMessageManagerListener {
        override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
            // The flag is checked for each message at display time rather than at registration, so
            // disabling Braze after setup still takes effect.
            return if (Braze.isDisabled) {
                InAppMessageOperation.DISCARD
            } else {
                InAppMessageOperation.DISPLAY_NOW
            }
        }
    })

    // The flag is set only after setCustomInAppMessageManagerListener returns, so if that call
    // throws, the flag stays false and a later call tries again.
    inAppMessageManagerListenerRegistered = true
}
