/*
 * Exposes the insights operations as a receiver that never calls the delegate directly. Each
 * method wraps the matching delegate call in a lambda and adds it to a ReceiverActionQueue. The
 * queue is built with a Completable that initializes New Relic from the provider's context and
 * token, and with the handler for queue errors. destroy is passed on to the queue.
 */
package com.evtetec.telx.insights.receiver

import com.evtetec.insights.core.recorder.Severity
import com.evtetec.insights.core.signpost.Signpost
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.insights.InsightsDelegate
import com.evtetec.telx.insights.InsightsReceiverFunctions
import com.evtetec.telx.newrelic.initializeNewRelic
import io.reactivex.Completable
import java.util.concurrent.ConcurrentHashMap

class InsightsReceiver(
    initializer: InsightsReceiverInitializeDataProvider,
    private val delegate: InsightsDelegate,
    queueExceptionHandler: (Throwable) -> Unit
) : TelxReceiver, InsightsReceiverFunctions {

    private val actionQueue = ReceiverActionQueue(
        Completable.fromAction {
            initializeNewRelic(initializer.applicationContext, initializer.newRelicToken)
        }, queueExceptionHandler
    )

    override fun beginSignpost(id: String, attributes: ConcurrentHashMap<String, Any>){
        // The lambda captures the caller's arguments, and the delegate reads the attributes map
        // only when the queued action runs.
        actionQueue.add { delegate.beginSignpost(id, attributes) }
    }

    override fun breadcrumb(signpostId: String, eventId: String, severity: Severity){
        actionQueue.add { delegate.breadcrumb(signpostId, eventId, severity) }
    }

    fun destroy(){
        actionQueue.destroy()
    }

    override fun endSignpost(id: String, result: Signpost.Result) {
        actionQueue.add { delegate.endSignpost(id, result) }
    }

    override fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        actionQueue.add { delegate.putAttributesToSignpost(signpostId, attributes) }
    }

    override fun recordEvent(name: String, attributes: Map<String, Any>, severity: Severity) {
        actionQueue.add { delegate.recordEvent(name, attributes, severity) }
    }

    override fun removeAttributeOfSignpost(signpostId: String, attribute: String) {
        actionQueue.add { delegate.removeAttributeOfSignpost(signpostId, attribute) }
    }

    override fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        actionQueue.add { delegate.setAttributeToSignpost(signpostId, attribute, value) }
    }
}
