package com.evtetec.paywall.paywall.subscriptions.view

import android.content.res.Configuration

import com.evtetec.mvi.MviIntent

/**
 * Sealed so that a `when` over these intents must cover every case; adding an intent makes each
 * exhaustive `when` fail to compile until the new case is handled. Parameterless intents are
 * singleton objects, so they compare by identity and carry no state.
 */
sealed class SubscriptionsIntent : MviIntent {

    /**
     * Observe lifecycle events to initialize.
     */
    object Initialize : SubscriptionsIntent()

    /**
     * Request to run initialization again.
     */
    object Reinitialize : SubscriptionsIntent()

    /**
     * Carry the new configuration, in the receivers.
     */
    data class ConfigurationChanged(val configuration: Configuration) : SubscriptionsIntent()

    //User based Actions

    /**
     * User has requested that a displayed dialog be dismissed.
     */
    object DismissDialog : SubscriptionsIntent()

    /**
     * Carry user action to launch Account Hold management flow
     */
    object LaunchAccountHold : SubscriptionsIntent()

    /**
     * Carry user action to launch store subscription management flow
     */
    object StoreManagement : SubscriptionsIntent()

    /**
     * Carry user action to launch a Paywall, if user is in correct state (unsubscribed/canceled).
     */
    object Subscribe : SubscriptionsIntent()

    /**
     * Notify VM that the user has returned from a paywall.
     */
    object ReturnFromPaywall : SubscriptionsIntent()

    /**
     * Notify VM that user has completed the link account flow without error.
     */
   object AccountLinked : SubscriptionsIntent()

    /**
     * Notify VM that user has completed the unlink account flow without error.
     */
    object AccountUnlinked : SubscriptionsIntent()

}
