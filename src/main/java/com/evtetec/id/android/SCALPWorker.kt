/*
 * Runs one background attempt to load the SCALP site configuration through SCALPController,
 * blocking the worker thread until a listener callback reports success or failure. Dependencies
 * are injected and the web view is fetched when the worker is built; doWork then marks the
 * lightbox unready, loads, and either passes the version to the web view and returns output data
 * or restores the earlier ready flag. A tracker event found by conversation id collects the result
 * codes. Failed runs are retried until the attempt count passes 2, when a permanent failure state
 * is reported.
 */
package com.evtetec.id.android

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.LightboxWebView
import com.evtetec.id.android.lightbox.OneIDWebViewFactory
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class SCALPWorker(appContext: Context, workerParameters: WorkerParameters) : Worker(appContext, workerParameters) {

    companion object {
        internal val TAG = SCALPWorker::class.java.simpleName
    }

    @Inject
    internal lateinit var guestHandler: GuestHandler

    @Inject
    internal lateinit var initializationCallbackHolder: InitializationCallbackHolder

    @Inject
    internal lateinit var logger: Logger

    @Inject
    internal lateinit var scalpController: SCALPController

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var webViewFactory: OneIDWebViewFactory

    internal var oneIDWebView: LightboxWebView? = null

    /**
     * Injection must happen before webViewFactory is read on the next line, or the lateinit access
     * throws; a null web view is only logged, so later uses go through safe calls.
     */
    init {
        OneIDDagger.getComponent().inject(this)
        val webView = webViewFactory.getOneIDWebView()
        if (webView != null) {
            oneIDWebView = webView
        } else {
            logger.e(TAG, "Unable to get webView")
        }
    }

    override fun doWork(): Result {

        val conversationId = inputData.getString(WorkerDataKeys.CONVERSATION_ID.value)
        var conversationEventKey: TrackerEventKey? = null

        // Without a conversation id no event key is found, so every later appendCodes and
        // finishEvent on it is skipped.
        conversationId?.let { id ->
            conversationEventKey = tracker.getEventFromConversationIdAndEventType(id, EventAction.LOG_REFRESH_SCALP_BUNDLE.actionName)
        }

        // A count of one lets whichever callback fires first release the await below.
        val latch = CountDownLatch(1)

        var data: Data? = null

        val guest = guestHandler.get()
        val ageBand: String? = guest?.profile?.ageBand
        // Captured before the flag is forced to false, so an error can restore it and success can
        // report it in the output data.
        val previousState = oneIDWebView?.lightboxReady ?: false

        val loadListener = object : SCALPController.LoadListener {

            override fun configLoadComplete(useVersion: String, bundlerURL: String) {
                logger.d(TAG, "SCALP load complete // useVersion = $useVersion // url = $bundlerURL")
                oneIDWebView?.useVersion(useVersion)
                // data is only set on this path, so a non-null value after the wait is what marks
                // the run as a success.
                data = Data.Builder().apply {
                    putString(WorkerDataKeys.USE_VERSION.value, useVersion)
                    putString(WorkerDataKeys.BUNDLER_URL.value, bundlerURL)
                    putBoolean(WorkerDataKeys.LIGHTBOX_READY_STATE.value, previousState)
                }.build()

                conversationEventKey?.let {
                    val event = tracker.getEvent(it)
                    event?.appendCodes(null, null, "scalp(success)")
                }
                latch.countDown()
            }

            override fun configLoadError(transactionEventKey: TrackerEventKey, error: String) {
                logger.d(TAG, "SCALP load failed // resetting lightboxReady to $previousState")
                oneIDWebView?.lightboxReady = previousState

                conversationEventKey?.let {
                    val event = tracker.getEvent(it)
                    event?.appendCodes(null, "SERVICE_INTERACTION_ERROR", "scalp($error)")
                }

                val transactionEvent = tracker.getEvent(transactionEventKey)
                // runAttemptCount starts at 0, so the first run records attempts(1).
                transactionEvent?.appendCodes(null, null, String.format("attempts(%d)", runAttemptCount + 1))
                tracker.finishEvent(transactionEventKey)

                latch.countDown()
            }
        }

        logger.d(TAG, "Setting lightbox to unready and attempting site config load")
        oneIDWebView?.lightboxReady = false
        scalpController.load(conversationId, applicationContext, ageBand, loadListener)
        // Block until the listener reports success or failure
        latch.await()

        return data?.let {
            Result.success(it)
        } ?: run {
            // Runs with a count of 0, 1 and 2 retry; the fourth run, with a count of 3, reports
            // PermanentFailure and closes the conversation event.
            if (runAttemptCount > 2) {
                initializationCallbackHolder.reportState(OneIDState.PermanentFailure)
                conversationEventKey?.let {
                    tracker.finishEvent(it)
                }
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }
}
