package com.evtetec.braze.receiver

import android.app.Application
import com.braze.Braze
import com.evtetec.braze.BrazeDelegate
import com.evtetec.braze.BrazeReceiverFunctions
import com.evtetec.braze.BrazeTrackingGate
import com.evtetec.braze.BrazeTrackingState
import com.evtetec.braze.BrazeUserInfo
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The TelX receiver for forwarding messages to [BrazeDelegate].
 */
internal class BrazeReceiver(
    private val delegate: BrazeDelegate,
    private val application: Application,
    private val brazeTrackingGate: BrazeTrackingGate,
    queueExceptionHandler: (Throwable) -> Unit
) : TelxReceiver, BrazeReceiverFunctions {

    private var currentUserInfo: BrazeUserInfo? = null
    private var initialized = false

    /**
     * Queued actions run only while the tracking stream last emitted true; the stream starts as
     * soon as the queue subscribes.
     */
    private val actionQueue = ReceiverActionQueue(
        Completable.complete(),
        queueExceptionHandler,
        canTrackEvents()
    )

    /**
     * Uses the [BrazeTrackingGate] to determine if we are able to track events. Each change
     * enables or disables the SDK, and if tracking is allowed and user info is known, it
     * initializes Braze once.
     */
    private fun canTrackEvents() =
        brazeTrackingGate.brazeAllowedChanges
            .doOnNext { brazeTrackingState ->
                setSdkEnabled(brazeTrackingState)
            }
            .flatMap { brazeTrackingState ->
                val canTrackBraze = brazeTrackingState == BrazeTrackingState.Allowed
                // Read into a local so the null check and the initialize call below see the same
                // value.
                val userInfo = currentUserInfo
                when {
                    // The SDK is initialized at most once; a gate change before any user info is
                    // known only forwards the permission state.
                    initialized || !canTrackBraze || userInfo == null -> Observable.just(
                        canTrackBraze
                    )
                    else -> {
                        // Set before the Completable runs so a later emission or initializeBraze
                        // call cannot start a second initialization.
                        initialized = true
                        // True is emitted only after initialization completes, so queued actions
                        // never run against an uninitialized SDK.
                        delegate.initializeBraze(userInfo).andThen(Observable.just(true))
                    }
                }
            }

    /**
     * Disables or Enables the SDK using Braze calls so that the SDK can come back online if the opt
     * in status changes.
     */
    private fun setSdkEnabled(brazeTrackingState: BrazeTrackingState) = when(brazeTrackingState) {
        BrazeTrackingState.Allowed -> Braze.enableSdk(application)
        BrazeTrackingState.DisabledTemporary -> Braze.disableSdk(application)
        // A permanent opt-out erases stored Braze data first and then disables the SDK.
        BrazeTrackingState.DisabledPermanent -> {
            Braze.wipeData(application)
            Braze.disableSdk(application)
        }
    }
    /**
     * Delegate function for [BrazeReceiverFunctions] that calls to [delegate] to initialize braze.
     *
     * @return a [Completable] based on the success or failure of the initialization through Braze.
     */
    override fun initializeBraze(brazeUserInfo: BrazeUserInfo): Completable {
        // Stored even when no initialization happens now, so a later Allowed emission can
        // initialize with this user.
        currentUserInfo = brazeUserInfo
        // Initializes here only when tracking is already enabled; otherwise the gate stream does
        // it once tracking is allowed.
        return if (!initialized && actionQueue.isEnabled) {
            initialized = true
            delegate.initializeBraze(brazeUserInfo)
        } else Completable.complete()
    }

    /**
     * Delegate function for [BrazeReceiverFunctions] that calls to [delegate] to update the user attributes.
     *
     * @param attr The attribute to set.
     * @param value The value of the attribute.
     */
    override fun setUserAttribute(attr: String, value: Any) {
        actionQueue.add { delegate.setUserAttribute(attr, value) }
    }

    /**
     * Delegate function for [BrazeReceiverFunctions] that calls to [delegate] to track an event.
     *
     * @param event The name of the event.
     * @param map The properties of the event.
     */
    override fun trackEvent(event: String, map: Map<String, Any>) {
        actionQueue.add { delegate.trackEvent(event, map) }
    }

    /**
     * Delegate function for [BrazeReceiverFunctions] that calls to [delegate] to update the user information.
     *
     * @param brazeUserInfo The user information.
     */
    override fun updateBrazeUserInfo(brazeUserInfo: BrazeUserInfo) {
        // Saved first so a later initialization from the gate stream uses the newest user info.
        currentUserInfo = brazeUserInfo
        actionQueue.add { delegate.updateBrazeUserInfo(brazeUserInfo) }
    }
}
