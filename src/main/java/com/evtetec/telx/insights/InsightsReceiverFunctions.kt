/*
 * Lists the operations for handling signposts by string id and recording standalone events.
 * InsightsDelegate carries them out directly, and InsightsReceiver carries them out by queueing
 * each call to a delegate.
 */
package com.evtetec.telx.insights

import com.evtetec.insights.core.recorder.Severity
import com.evtetec.insights.core.signpost.Signpost
import java.util.concurrent.ConcurrentHashMap

interface InsightsReceiverFunctions {

    fun beginSignpost(id: String, attributes: ConcurrentHashMap<String, Any>)

    fun breadcrumb(signpostId: String, eventId: String, severity: Severity)

    fun endSignpost(id: String, result: Signpost.Result)

    fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>)

    fun recordEvent(name: String, attributes: Map<String, Any>, severity: Severity)

    fun removeAttributeOfSignpost(signpostId: String, attribute: String)

    fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any)
}
