/*
 * Forwards signposts, breadcrumb events and session attributes to the New Relic Android agent.
 * Session attributes stored by setSessionAttribute are merged into each signpost's attributes when
 * its queued work runs. Signposts go through the event queue as custom events, while breadcrumbs
 * are sent to the agent directly.
 */
package com.evtetec.insights.plugin.newrelic

import com.evtetec.insights.core.recorder.AttributeRecorder
import com.evtetec.insights.core.recorder.Event
import com.evtetec.insights.core.recorder.EventQueue
import com.evtetec.insights.core.recorder.EventRecorder
import com.evtetec.insights.core.recorder.SessionAttribute
import com.evtetec.insights.core.recorder.SignpostRecorder
import com.evtetec.insights.core.signpost.Signpost
import com.evtetec.insights.plugin.newrelic.events.BreadcrumbEvent
import com.newrelic.agent.android.NewRelic

class NewRelicRecorder(
    private val defaultAttributes: Map<String, String> = emptyMap()
) : SignpostRecorder, EventRecorder, AttributeRecorder {

    private val eventQueue = EventQueue()
    private val sessionAttributes = HashMap<String, Any>()

    /**
     * Later maps win on duplicate keys in this order: defaults, then session attributes, then the
     * signpost's own. For example, a session "screen" replaces a default "screen" but not a
     * signpost "screen".
     */
    private fun eventAttributes(signpost: Signpost): Map<String, Any> {
        val attributes = HashMap<String, Any>()
        attributes.putAll(defaultAttributes)
        attributes.putAll(sessionAttributes)
        attributes.putAll(signpost.customAttributes)
        return attributes
    }

    override fun recordSignpost(signpost: Signpost) {

        eventQueue.processEvent {

            // The signpost id name becomes the custom event type, and the signpost event id name
            // becomes the event name.
            NewRelic.recordCustomEvent(
                signpost.signpostId.name,
                signpost.signpostEventId.name,
                eventAttributes(signpost)
            )
        }
    }

    override fun setSessionAttribute(attribute: SessionAttribute): Boolean {
        // Only this plugin's attribute type is stored, and a repeated key overwrites the earlier
        // value. Any other SessionAttribute is ignored and reported with false.
        if (attribute is NewRelicSessionAttribute) {
            sessionAttributes[attribute.key] = attribute.value
        } else {
            return false
        }
        return true
    }

    override fun recordEvent(event: Event) {

        // Accept only custom events created for this recorder
        if (event is BreadcrumbEvent) {
            // Breadcrumbs skip the queue and carry only their own attributes, without default or
            // session ones.
            NewRelic.recordBreadcrumb(event.name, event.attributes)
        }
    }
}
