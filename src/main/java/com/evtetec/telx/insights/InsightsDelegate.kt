/*
 * Tracks open signposts by string id and forwards calls to them, or straight to the pipeline for
 * standalone events. beginSignpost starts a signpost and stores it, and endSignpost removes it and
 * ends it. Breadcrumb and attribute calls act only on a signpost still in the map, so an unknown
 * id does nothing. Each breadcrumb id is also added to the signpost's trail attribute.
 */
package com.evtetec.telx.insights

import com.evtetec.insights.core.pipeline.Pipeline
import com.evtetec.insights.core.recorder.Severity
import com.evtetec.insights.core.signpost.Signpost
import com.evtetec.insights.core.signpost.SignpostEventId
import com.evtetec.insights.core.signpost.SignpostId
import com.evtetec.insights.plugin.newrelic.events.BreadcrumbEvent
import java.util.concurrent.ConcurrentHashMap

private const val KEY_TRAIL = "trail"

/**
 * Adds the event id to the trail attribute: the first id is stored alone and later ones are joined
 * with a pipe, so ids a then b give a|b.
 */
private fun Signpost.addTrail(eventId: String) = apply {
    val oldTrail = customAttributes[KEY_TRAIL]
    if (oldTrail == null) {
        customAttributes[KEY_TRAIL] = eventId
    } else {
        customAttributes[KEY_TRAIL] = "$oldTrail|$eventId"
    }
}

class InsightsDelegate(
    private val pipeline: Pipeline,
    private val currentSignposts: ConcurrentHashMap<String, Signpost> = ConcurrentHashMap()
) : InsightsReceiverFunctions {

    override fun beginSignpost(id: String, attributes: ConcurrentHashMap<String, Any>) {
        // If this id is still open, the earlier signpost is ended with Unexpected first, so it is
        // closed rather than silently replaced.
        if (currentSignposts.containsKey(id)) {
            endSignpost(id, Signpost.Result.Unexpected)
        }
        currentSignposts[id] = Signpost(SignpostId(id), pipeline, customAttributes = attributes).begin()
    }

    override fun breadcrumb(signpostId: String, eventId: String, severity: Severity) {
        currentSignposts[signpostId]?.addTrail(eventId)?.breadcrumb(SignpostEventId(eventId), severity)
    }

    override fun endSignpost(id: String, result: Signpost.Result) {
        // The signpost is removed before it is ended, so later calls with this id find nothing and
        // are ignored.
        currentSignposts.remove(id)?.end(result)
    }

    override fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        currentSignposts[signpostId]?.customAttributes?.putAll(attributes)
    }

    override fun recordEvent(name: String, attributes: Map<String, Any>, severity: Severity) {
        pipeline.event(BreadcrumbEvent(name, attributes, severity))
    }

    override fun removeAttributeOfSignpost(signpostId: String, attribute: String) {
        currentSignposts[signpostId]?.customAttributes?.remove(attribute)
    }

    override fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        currentSignposts[signpostId]?.customAttributes?.set(attribute, value)
    }
}
