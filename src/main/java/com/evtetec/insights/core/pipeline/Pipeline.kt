package com.evtetec.insights.core.pipeline

import com.evtetec.insights.core.recorder.AttributeRecorder
import com.evtetec.insights.core.recorder.Event
import com.evtetec.insights.core.recorder.EventRecorder
import com.evtetec.insights.core.recorder.Message
import com.evtetec.insights.core.recorder.MessageRecorder
import com.evtetec.insights.core.recorder.SessionAttribute
import com.evtetec.insights.core.recorder.Severity
import com.evtetec.insights.core.recorder.SignpostRecorder
import com.evtetec.insights.core.signpost.Signpost

/**
 * Contains the enabled Recorders, and methods to send metrics to each enabled Recorder.
 * One could consider the entire Insights Pipeline to be an event bus, with type-specific branching and configuration.
 */
class Pipeline {

    /** List of active recorders based on configuration. */
    internal var messageRecorders: List<MessageRecorder> = emptyList()
    internal var eventRecorders: List<EventRecorder> = emptyList()
    internal var signpostRecorders: List<SignpostRecorder> = emptyList()
    internal var sessionAttributeRecorders: List<AttributeRecorder> = emptyList()

    private var configuration = Configuration(recorders = emptyList())

    /** @return true if the [Severity] is greater than or equal to the configured severity for the flow ID. */
    private fun shouldRecord(severity: Severity, flowId: String = "") = severity.priority >= (configuration.flowSeverities[flowId] ?: configuration.defaultSeverity).priority

    fun configuration(newConfiguration: Configuration) {
        configuration = newConfiguration
        // Recorders are split by type once per configuration, so a recorder implementing several
        // interfaces lands in each matching list.
        messageRecorders = configuration.recorders.filterIsInstance<MessageRecorder>()
        eventRecorders = configuration.recorders.filterIsInstance<EventRecorder>()
        signpostRecorders = configuration.recorders.filterIsInstance<SignpostRecorder>()
        sessionAttributeRecorders = configuration.recorders.filterIsInstance<AttributeRecorder>()
    }

    fun event(eventDetail: Event) = apply {
        // The severity check ignores the recorder, so either every event recorder gets the event
        // or none does; no flow ID is passed, so only defaultSeverity or a "" mapping applies.
        eventRecorders
            .filter { shouldRecord(eventDetail.severity) }
            .forEach { it.recordEvent(eventDetail) }
    }

    fun log(messageDetail: Message) = apply {
        messageRecorders
            .filter { shouldRecord(messageDetail.severity) }
            .forEach { it.recordMessage(messageDetail) }
    }

    /**
     * Signposts default to ASSERT severity and are filtered by the signpost ID name, so a per-flow
     * severity can only admit or drop them.
     */
    internal fun signpost(signpost: Signpost, severity: Severity = Severity.ASSERT) = apply {
        signpostRecorders
            .filter { shouldRecord(severity, signpost.signpostId.name) }
            .forEach { it.recordSignpost(signpost) }
    }

    /**
     * Session attributes skip the severity check and always reach every attribute recorder.
     */
    fun updateSession(attribute: SessionAttribute) {
        sessionAttributeRecorders.forEach {
            it.setSessionAttribute(attribute)
        }
    }
}
