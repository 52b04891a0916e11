/*
 * Sends comScore and Nielsen calls through two ReceiverActionQueues, each seeded with a
 * Completable that builds the matching delegate. Construction registers a comScore publisher
 * configuration carrying the cs_ucfr label from MarketingPrivacy, then subscribes to consent
 * changes to refresh that label. The lifecycle and metadata methods only enqueue lambdas on the
 * delegates.
 */
package com.evtetec.telx.watchsdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.evtetec.log.DevLog
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import com.nielsen.app.sdk.AppSdk
import io.reactivex.Completable
import org.json.JSONObject

class WatchSdkReceiver(
        private val application: Application,
        nielsenInitializeDataProvider: NielsenInitializeDataProvider,
        queueExceptionHandler: (Throwable) -> Unit,
        private val customerC2: String?,
        private val marketingPrivacy: MarketingPrivacy
) :
        TelxReceiver,
        ComScoreReceiverFunctions,
        NielsenReceiverFunctions {
    /**
     * Assigned only inside the queues' seeding Completables, so queued lambdas depend on those
     * having run, or reading the field throws UninitializedPropertyAccessException.
     */
    private lateinit var comScoreDelegate: ComScoreReceiverDelegate
    private lateinit var nielsenDelegate: NielsenReceiverDelegate

    private val comScoreActionQueue = ReceiverActionQueue(
        Completable.fromAction {
            comScoreDelegate = ComScoreReceiverDelegate()
        },
        exceptionHandler = queueExceptionHandler
    )

    private val nielsenActionQueue = ReceiverActionQueue(
        Completable.fromAction {
            // Brackets Nielsen SDK construction with a startup timing measurement under the
            // nielsen key.
            StartupPerformanceMeasurement.start(MEASURE_NIELSEN_SDK)
            nielsenDelegate = NielsenReceiverDelegate(application, nielsenInitializeDataProvider)
            StartupPerformanceMeasurement.stop(MEASURE_NIELSEN_SDK)
        },
        exceptionHandler = queueExceptionHandler
    )

    init {
        val persistentLabels = mapOf(KEY_CS_UCFR to marketingPrivacy.comScoreUcfr())
        val configuration = PublisherConfiguration.Builder()
                .publisherId(customerC2)
                .persistentLabels(persistentLabels)
                .build()
        // Added before the subscription below, so the consent handler's lookup by customerC2 finds
        // this configuration.
        Analytics.getConfiguration().addClient(configuration)
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateInterval(AUTO_UPDATE_INTERVAL)

        onMarketingPrivacyConsentChanged()
    }

    override fun start(context: Context) {
        comScoreActionQueue.add { comScoreDelegate.start(context) }
        // Every start also enqueues a Nielsen metadata load with an empty JSONObject.
        loadMetaData(JSONObject())
    }

    override fun activityResume() {
        comScoreActionQueue.add { comScoreDelegate.activityResume() }
    }

    override fun activityPause() {
        comScoreActionQueue.add { comScoreDelegate.activityPause() }
    }

    override fun loadMetaData(metaData: JSONObject) {
        nielsenActionQueue.add { nielsenDelegate.loadMetaData(metaData) }
    }

    // Keeps the comScore "cs_ucfr" label in sync with marketing consent changes
    @SuppressLint("CheckResult")
    private fun onMarketingPrivacyConsentChanged() {
        // The Disposable is discarded, so the subscription is never cancelled from here; an error
        // only logs, and under Rx rules it ends the stream.
        marketingPrivacy.getOnConsentChanged().subscribe({
            Analytics.getConfiguration()
                    .getPublisherConfiguration(customerC2)
                    .setPersistentLabel(KEY_CS_UCFR, marketingPrivacy.comScoreUcfr())
            // Sends a hidden event after the label update.
            Analytics.notifyHiddenEvent()
        },
                {
                    DevLog.debug("Marketing Privacy consent changes failed")
                })
    }
}

/**
 * Passes the application context, not the Application itself, with null as the third argument.
 */
fun appSdk(application: Application, jsonObject: JSONObject): AppSdk =
        AppSdk(application.applicationContext, jsonObject, null)

val isApplicationDebuggable: Boolean
    get() = false

private const val AUTO_UPDATE_INTERVAL = 60
private const val KEY_CS_UCFR = "cs_ucfr"
private const val MEASURE_NIELSEN_SDK = "nielsen"
