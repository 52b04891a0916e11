/*
 * Drives Nielsen reporting through a ReceiverActionQueue. Metadata loads and start requests become
 * queued actions on a NielsenReceiverDelegate, which the queue's setup Completable creates while
 * timing the creation with StartupPerformanceMeasurement. nielsenDelegate is assigned only inside
 * that setup action, so it must not be read before that action has run.
 */
package com.evtetec.nielsen

import android.app.Application
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import io.reactivex.Completable
import io.reactivex.Observable
import org.json.JSONObject

/**
 * Implementation of [TelxReceiver] that controls the reporter for Nielsen.
 */
class NielsenReceiver(
    private val application: Application,
    private val dataProvider: NielsenInitializeDataProvider,
    private val marketingPrivacy: MarketingPrivacy,
    queueExceptionHandler: (Throwable) -> Unit
) : TelxReceiver, NielsenReceiverFunctions {

    private lateinit var nielsenDelegate: NielsenReceiverDelegate

    /**
     * This flag is set before queuing so that a later consent grant can call start() again.
     */
    private var startRequested: Boolean = false

    private val nielsenActionQueue: ReceiverActionQueue =
        ReceiverActionQueue(
            Completable
                .fromAction {
                    StartupPerformanceMeasurement.start(MEASURE_NIELSEN_SDK)
                    nielsenDelegate = NielsenReceiverDelegate(application, dataProvider)
                    StartupPerformanceMeasurement.stop(MEASURE_NIELSEN_SDK)
                },
            queueExceptionHandler,
            canTrackEvents()
        )

    override fun loadMetaData(metaData: JSONObject) {
        nielsenActionQueue.add {
            nielsenDelegate.loadMetaData(metaData)
        }
    }

    override fun start() {
        startRequested = true
        nielsenActionQueue.add {
            nielsenDelegate.start()
        }
    }

    // Restarts the receiver when consent is granted after a start was requested
    private fun canTrackEvents(): Observable<Boolean> = marketingPrivacy.nielsenConsentChanges
        .distinctUntilChanged()
        .doAfterNext { optIn ->
            if (optIn && startRequested) {
                // Because of distinctUntilChanged, a repeated true does not call start() again;
                // only a change to true does, after a start was requested.
                start()
            }
        }
}
