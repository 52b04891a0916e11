/*
 * Forwards activity resume, pause and start to comScore Analytics by adding them as lambdas to a
 * ReceiverActionQueue. That queue is given a Completable that builds the delegate, an exception
 * handler and a Boolean gate stream. Construction registers a publisher configuration for
 * customerC2 and sets the usage-properties update interval. Each consent value from
 * MarketingPrivacy rewrites a persistent label, maps to true, and re-issues start once a start has
 * been requested.
 */
package com.evtetec.comscore

import android.app.Application
import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import io.reactivex.Completable
import io.reactivex.Observable

private const val AUTO_UPDATE_INTERVAL = 60

/**
 * Label that updateCsUcfr sets to "1" when consent is granted and to "0" otherwise.
 */
private const val KEY_CS_UCFR = "cs_ucfr"

class ComscoreReceiver(
    customerC2: String?,
    marketingPrivacy: MarketingPrivacy,
    queueExceptionHandler: Throwable.() -> Unit,
    private val application: Application
) : TelxReceiver, ComscoreReceiverFunctions {

    private val marketingPrivacy: MarketingPrivacy
    private val customerC2: String?
    private lateinit var comscoreDelegate: ComscoreReceiverDelegate

    private val comscoreActionQueue: ReceiverActionQueue

    /**
     * Set only by start and never cleared, so every consent emission after the first start
     * re-issues start.
     */
    private var startRequested: Boolean = false

    init {
        this.customerC2 = customerC2
        this.marketingPrivacy = marketingPrivacy

        // comscoreDelegate is assigned only inside this Completable, and the field is lateinit, so
        // a queued lambda that touches it before then throws.
        comscoreActionQueue = ReceiverActionQueue(
            Completable.fromAction { comscoreDelegate = ComscoreReceiverDelegate() },
            queueExceptionHandler,
            canTrackEvents()
        )
        val publisherConfig =
            PublisherConfiguration.Builder().publisherId(customerC2).build()

        Analytics.getConfiguration().addClient(publisherConfig)
        Analytics.getConfiguration()
            .setUsagePropertiesAutoUpdateInterval(AUTO_UPDATE_INTERVAL)
    }

    // Every consent change updates the label and allows tracking; a pending start is then re-issued.
    private fun canTrackEvents(): Observable<Boolean> =
        marketingPrivacy.comscoreConsentChanges
            .map { consentGranted ->
                updateCsUcfr(consentGranted)
                true
            }
            .doAfterNext { canTrack ->
                if (canTrack && startRequested) {
                    // Each re-issue adds another delegate start call to the queue.
                    start(application)
                }
            }

    private fun updateCsUcfr(consentGranted: Boolean) {
        Analytics.getConfiguration()
            .getPublisherConfiguration(customerC2)
            .setPersistentLabel(
                KEY_CS_UCFR,
                if (consentGranted) {
                    "1"
                } else {
                    "0"
                }
            )

        Analytics.notifyHiddenEvent()
    }

    override fun activityResume() {
        comscoreActionQueue.add { comscoreDelegate.activityResume() }
    }

    override fun activityPause() {
        comscoreActionQueue.add { comscoreDelegate.activityPause() }
    }

    override fun start(context: Context) {
        startRequested = true
        comscoreActionQueue.add { comscoreDelegate.start(context) }
    }

}
