/*
 * Wraps a unid Controller and exposes its unid and reason. The Controller is built in init from
 * the injected config and reports back through this class as its listener. Every fetch of the unid
 * and reason runs on a single-thread executor, so fetches run one at a time in the order they were
 * submitted. Each successful fetch stores the value and reason in the injected UNIDHandler.
 * setGuest passes the guest to the Controller and then queues a refresh. When the Controller
 * reports that it is enabled, onInit queues a prefetch.
 */
package com.evtetec.id.android

import android.content.Context
import com.evtetec.dtss.unid.Controller
import com.evtetec.dtss.unid.UnauthenticatedId
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.google.gson.GsonBuilder
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import javax.inject.Inject

@Instrumented
internal class OneIDUNIDController(appContext: Context) : UNIDController, Controller.Listener {

    override val unidReason: String?
        get() = controller.reason

    override val unid: String?
        get() = controller.unid

    @Inject internal lateinit var swid: SWID
    @Inject internal lateinit var tracker: Tracker
    @Inject internal lateinit var configHandler: ConfigHandler
    @Inject internal lateinit var unidHandler: UNIDHandler

    /**
     * Assigned only in init, after injection, because building it needs configHandler.
     */
    private var controller: Controller
    /**
     * One thread means a refresh queued by setGuest cannot overlap a getUnidAndReason call. It
     * runs only after tasks submitted earlier.
     */
    private val serialExecutor = Executors.newFixedThreadPool(1)

    init {
        // Must run first: configHandler and the other lateinit fields throw if read before
        // injection.
        OneIDDagger.getComponent().inject(this)

        val config = configHandler.get()
        controller = Controller(config.clientId, config.environment.toString(), config.languagePreference,
                appContext, this)
    }

    override fun getUnidAndReason(
        trackerEventKey: TrackerEventKey?,
        callback: OneIDCallback<UnidCallbackData>
    ) {
        serialExecutor.submit {
            try {
                // Blocks this executor thread for up to 10 seconds. A timeout or failed fetch
                // throws and goes to the catch below.
                val unid = controller.unidAndReason[10, TimeUnit.SECONDS]
                val map = HashMap<String, String>(4)
                map["unid"] = unid.value
                map["unidReason"] = unid.reason

                // The handler is written before the callback runs, so callers see the cached
                // values from inside onSuccess.
                unidHandler.setUnid(unid.value)
                unidHandler.setReason(unid.reason)

                trackerEventKey?.let {
                    tracker.finishEvent(it , false)
                }
                callback.onSuccess(UnidCallbackData(
                    true,
                    null,
                    map
                ))
            } catch (e: Exception) {
                trackerEventKey?.let {
                    tracker.finishEvent(
                        it,
                        false,
                        "MISSING_VALUE",
                        "FAILURE_BY_DESIGN",
                        "missing(unidValue)"
                    )
                }

                // The caught exception is kept as the cause, and the callback gets no map.
                callback.onFailure(UnidCallbackData(
                    false,
                    OneIDError(
                        "MISSING_VALUE",
                        "Unable to retrieve UNID",
                        e
                    )
                ))
            }
        }
    }

    override fun setGuest(guest: Guest?, context: Context) {
        var guestObject: JSONObject? = null
        if (guest != null) {
            // serializeNulls keeps null guest fields as JSON nulls instead of dropping them.
            val builder = GsonBuilder().apply {
                setExclusionStrategies(
                    InjectedExclusionStrategy()
                )
                serializeNulls()
            }
            // The Gson output string is parsed back into a JSONObject, because the Controller
            // takes a JSONObject. A null guest leaves it null.
            guestObject = JSONObject(GsonInstrumentation.toJson(builder.create(), guest))
        }

        controller.setGuest(guestObject, context)

        // Refresh the cached unid and reason for the new guest
        serialExecutor.submit {
            try {
                // Failures here are swallowed, so the cached unid and reason keep their previous
                // values.
                val unidResult = controller.unidAndReason[10, TimeUnit.SECONDS]

                unidHandler.setUnid(unidResult.value)
                unidHandler.setReason(unidResult.reason)
            } catch (ignore: Exception) {
                // no-op
            }
        }
    }

    override fun onInit(enabled: Boolean) {
        tracker.trackInstantEvent(action = EventAction.LOG_INIT_UNID,
                value = swid.get(),
                detail0 =
                    String.format("enabled(%s)", if (enabled) "true" else "false"))

        if (enabled) {
            getUnidAndReason(null, object : OneIDCallback<UnidCallbackData> {
                override fun onSuccess(data: UnidCallbackData) {
                    // Reads the same keys that getUnidAndReason put into its map.
                    unidHandler.setUnid(data.data?.get("unid"))
                    unidHandler.setReason(data.data?.get("unidReason"))
                }
                override fun onFailure(data: UnidCallbackData) { /* prefetch of unid & reason failed */ }
            })
        }
    }

    /**
     * Send results from the Controller are not used here.
     */
    override fun onSendFailure(message: String?) {
        // NOP
    }

    override fun onSendSuccess(unauthenticatedId: UnauthenticatedId?) {
        // NOP
    }
}
