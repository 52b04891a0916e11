package com.evtetec.omniture

import android.app.Activity
import android.app.Application
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.evtetec.log.DevLog
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [TelxReceiver] for Omniture tracking.
 *
 * We receive a lambda that handles exceptions raised by the action queue.
 *
 * We also receive a [MarketingPrivacy] to indicate whether we have permission to track data.
 *
 * Consent change stream is passed to the action queue to control whether we track events.
 */
class OmnitureReceiver(
    initializer: OmnitureInitializationDataProvider,
    queueExceptionHandler: (Throwable) -> Unit,
    private val marketingPrivacy: MarketingPrivacy
) :
    TelxReceiver,
    OmnitureReceiverFunctions {

    private val actionQueue: ReceiverActionQueue

    private val delegate: OmnitureReceiverFunctions

    private var previousPage = ""
    private var adsPersonalizationValue: String? = null

    private fun canTrackEvents(): Observable<Boolean> {
        return marketingPrivacy.adobeConsentChanges.map {
            // Sets adsPersonalizationValue as a side effect, so each consent emission changes what
            // later track calls attach.
            val (consentGranted, inUsaRegulation) = it

            // Set Ads Personalization
            adsPersonalizationValue = if (inUsaRegulation) {
                // If we're in USA, we need to send an Ads Personalization value.  It should be 'Y'
                // if we have a consent for our tracking call, and 'N' otherwise.
                if (consentGranted) VALUE_ADS_PERSONALIZATION_ON else VALUE_ADS_PERSONALIZATION_OFF
            } else {
                // If we're outside the USA, this field is not applicable and is sent empty.
                null
            }

            // We can track an event if we're explicitly consented, or we're
            // under USA regulation where non-consented tracking may be allowed.
            consentGranted || inUsaRegulation
        }
    }

    /**
     * The queue only runs actions after the initialize Completable finishes and the consent stream
     * allows tracking.
     */
    init {
        actionQueue = ReceiverActionQueue(
            initialize(initializer.application, initializer.debuggable),
            queueExceptionHandler,
            canTrackEvents()
        )

        delegate = OmnitureInitializationReceiverDelegate()
    }

    private fun initialize(application: Application, debugLogging: Boolean): Completable {
        return Completable.create { emitter ->

            MobileCore.setApplication(application)

            if (debugLogging) {
                MobileCore.setLogLevel(LoggingMode.DEBUG)
            }

            // The Completable finishes only once the registration callback fires; until then
            // queued actions wait.
            MobileCore.registerExtensions(
                listOf(
                    Analytics.EXTENSION,
                    UserProfile.EXTENSION,
                    Identity.EXTENSION,
                    Lifecycle.EXTENSION,
                    Signal.EXTENSION,
                    Media.EXTENSION,
                    Assurance.EXTENSION
                )
            ) {
                DevLog.debug("OmnitureReceiver AEP Mobile SDK is initialized")
                emitter.onComplete()
            }
        }
    }

    override fun activityPause() {
        actionQueue.add(delegate::activityPause)
    }

    override fun activityResume(activity: Activity, map: Map<String, String>) {
        actionQueue.add { delegate.activityResume(activity, map) }
    }

    /*
    This will append Visitor ID to a url and returns a single with it
     */
    fun appendVisitorId(url: String): Single<String> =
        Single.create { emitter ->
            if (!actionQueue.isEnabled) {
                emitter.onSuccess(url)
            } else {
                actionQueue.add {
                    // Runs inside the queue so the visitor ID is requested only after
                    // initialization completes.
                    Identity.appendVisitorInfoForURL(
                        url,
                        object : AdobeCallbackWithError<String> {
                            override fun fail(error: AdobeError) {
                                DevLog.error("Unable to append the visitor ID, An error occurred: ${error.errorName}")
                                emitter.onError(Throwable(error.errorName))
                            }

                            override fun call(value: String) {
                                emitter.onSuccess(value)
                            }
                        }
                    )
                }
            }
        }

    override fun trackAction(event: String, customAttributes: Map<String, String>) {
        // Works on a copy so the caller's map is never changed.
        val mutated = customAttributes.toMutableMap()
        // Always send ads personalization, even on action
        mutated[KEY_ADS_PERSONALIZATION] = adsPersonalizationValue.orEmpty()

        // The value is read when the call is made, not when the queued action runs, so a later
        // consent change does not alter it.
        actionQueue.add { delegate.trackAction(event, mutated.toMap()) }
    }

    override fun trackState(pageName: String, customAttributes: Map<String, String>) {
        val mutated = customAttributes.toMutableMap()

        // automatically set the previous page key if one isn't already set
        val previousPage = customAttributes[KEY_PREVIOUS_PAGE]
        // An explicit non-empty PreviousPage from the caller wins; the first tracked page sends
        // none.
        if ((previousPage == null || previousPage.isEmpty()) && this.previousPage.isNotEmpty()) {
            mutated[KEY_PREVIOUS_PAGE] = this.previousPage
        }
        // Always send ads personalization on state
        mutated[KEY_ADS_PERSONALIZATION] = adsPersonalizationValue.orEmpty()

        // previousPage is updated even when the queued action is later skipped, so the chain
        // follows calls, not sent events.
        actionQueue.add { delegate.trackState(pageName, mutated.toMap()) }

        // remember this page for next time's event
        this.previousPage = pageName
    }
}
