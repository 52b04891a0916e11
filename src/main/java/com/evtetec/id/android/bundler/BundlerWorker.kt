/*
 * Downloads a bundle in the background through Bundler, blocking the WorkManager thread on a latch
 * until the listener reports back, then maps the outcome to success, retry or permanent failure.
 * Construction injects the dependencies and fetches the shared web view. doWork reads the
 * conversation id, version, URL and the earlier lightbox-ready flag from the input data. A new
 * bundle is handed to the web view to load; an unchanged bundle that is already loaded just gets
 * its earlier ready state back. Tracker events keyed by the conversation id record each outcome.
 */
package com.evtetec.id.android.bundler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evtetec.id.android.InitializationCallbackHolder
import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.WorkerDataKeys
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.LightboxWebView
import com.evtetec.id.android.lightbox.OneIDWebViewFactory
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class BundlerWorker(appContext: Context, workerParameters: WorkerParameters) : Worker(appContext, workerParameters) {

    @Inject internal lateinit var initializationCallbackHolder: InitializationCallbackHolder
    @Inject internal lateinit var logger: Logger
    @Inject internal lateinit var tracker: Tracker
    @Inject internal lateinit var bundler: Bundler
    @Inject internal lateinit var webViewFactory: OneIDWebViewFactory

    /**
     * Stays null when the factory returns none; every later use goes through safe calls, so a
     * missing view only skips the web view steps.
     */
    internal var oneIDWebView: LightboxWebView? = null

    init {
        // Injection must come first, because reading webViewFactory on the next line before it is
        // set would throw for an uninitialized lateinit property.
        OneIDDagger.getComponent().inject(this)
        val potentialWebView = webViewFactory.getOneIDWebView()
        if (potentialWebView != null) {
            oneIDWebView = potentialWebView
        } else {
            logger.e(TAG, "Unable to get webView")
        }
    }

    companion object {
        internal val TAG = BundlerWorker::class.java.simpleName
    }

    override fun doWork(): Result {
        val conversationId = inputData.getString(WorkerDataKeys.CONVERSATION_ID.value)
        val refreshScalpEvent = conversationId?.let {
            tracker.getEventFromConversationIdAndEventType(convId = it, eventType = EventAction.LOG_REFRESH_SCALP_BUNDLE.actionName)
        }
        val userVersion = inputData.getString(WorkerDataKeys.USE_VERSION.value)
        val url = inputData.getString(WorkerDataKeys.BUNDLER_URL.value)

        val keyValueMap = inputData.keyValueMap
        var previousLightboxReadyState = false
        // Read from the raw map with a safe cast, so a missing or non-Boolean value leaves the
        // flag false.
        keyValueMap[WorkerDataKeys.LIGHTBOX_READY_STATE.value]?.let {
            previousLightboxReadyState = it as? Boolean ?: false
        }

        // Both values are needed to start the download; if either is missing the work fails at
        // once and is not retried.
        if (userVersion == null || url == null) return Result.failure()

        // Written inside the listener callbacks and read after await; the countDown and await pair
        // makes the write visible to this thread.
        var completed = false
        val latch = CountDownLatch(1)
        val listener = object : Bundler.Listener {
            override fun onComplete(isNew: Boolean) {
                logger.d(TAG, "Bundler worker download complete // new = $isNew")
                val event = refreshScalpEvent?.let { tracker.getEvent(it) }
                // Reloading is skipped only when the bundle is not new and the view already holds
                // a loaded bundle. The refresh event is finished here, while the other branch
                // passes it on to loadBundle instead.
                if (!isNew && oneIDWebView != null && oneIDWebView?.bundleLoaded == true) {
                    logger.d(TAG, "Bundler worker resetting lightboxReady to $previousLightboxReadyState")
                    event?.appendCodes(action = "bundle(loaded)")
                    oneIDWebView?.lightboxReady = previousLightboxReadyState
                    if (oneIDWebView?.lightboxReady == true) {
                        oneIDWebView?.setStarterPage()
                    }
                    refreshScalpEvent?.let {
                        tracker.finishEvent(it)
                    }
                } else {
                    logger.d(TAG, "Bundler worker telling webview to load bundle")
                    event?.appendCodes(action = "bundle(loading)")
                    oneIDWebView?.loadBundle(applicationContext, refreshScalpEvent)
                }
                completed = true
                latch.countDown()
            }

            override fun onFailure(transactionEventKey: TrackerEventKey) {
                logger.d(TAG, "Bundler worker download failed")
                completed = false
                refreshScalpEvent?.let { eventKey ->
                    tracker.getEvent(eventKey)?.appendCodes(errorCode = "SERVICE_INTERACTION_ERROR", action = "bundle(error)")
                }
                // runAttemptCount starts at 0, so the first run records attempts(1) and the fourth
                // records attempts(4).
                tracker.getEvent(transactionEventKey)?.appendCodes(action = String.format("attempts(%d)", runAttemptCount + 1))
                tracker.finishEvent(transactionEventKey, success = false, reason = "INVALID_RESPONSE", errorCode = "SERVICE_INTERACTION_ERROR")
                latch.countDown()
            }
        }
        logger.d(TAG, "Attempting to initialize bundler // userVersion = $userVersion, URL = $url")
        bundler.initialize(conversationId, applicationContext, userVersion, url, listener)
        // Block until the listener reports completion or failure
        latch.await()
        return if (completed) {
            initializationCallbackHolder.reportState(OneIDState.Ready)
            Result.success()
        } else if (runAttemptCount > 2) {
            initializationCallbackHolder.reportState(OneIDState.PermanentFailure)
            refreshScalpEvent?.let { tracker.finishEvent(it) }
            Result.failure()
        } else {
            Result.retry()
        }
    }
}
