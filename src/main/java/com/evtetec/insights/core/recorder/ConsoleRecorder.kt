/*
 * Prints messages, events, signposts and session attributes to standard output, each line prefixed
 * with "Insights" and a bracketed category tag. One stateless class fills all four recorder roles,
 * so a single instance can be registered for any of them. Map-valued attributes pass through
 * prettyPrint before printing.
 */
package com.evtetec.insights.core.recorder

import com.evtetec.insights.core.signpost.Signpost

private const val INSIGHTS = "Insights"

private const val MESSAGE = "[Message]"

private const val EVENT = "[Event]"

private const val SIGNPOST = "[Signpost]"

private const val SESSION_ATTRIBUTE = "[Session Attribute]"

private const val DEFAULT_EVENT = "[Default Event]"

private const val SIGNPOST_ID = "SIGNPOST ID:"
private const val SIGNPOST_EVENT_ID = "SIGNPOST EVENT ID:"
private const val CUSTOM_ATTRIBUTES = "CUSTOM_ATTRIBUTES:"

/**
 * Recorder that prints everything it receives to standard output.
 */
internal class ConsoleRecorder : MessageRecorder, EventRecorder, SignpostRecorder, AttributeRecorder {

    /**
     * Joins entries as "(key, value)" pairs, each followed by two spaces, in the map's iteration
     * order. For example, {a=1, b=2} gives "(a, 1)  (b, 2)  ", and an empty map gives an empty
     * string.
     */
    private fun prettyPrint(map: Map<String, Any>): String {
        val builder = StringBuilder()
        map.forEach { entry ->
            builder.append("(${entry.key}, ${entry.value})  ")
        }
        return builder.toString()
    }

    override fun setSessionAttribute(attribute: SessionAttribute): Boolean {
        println("$INSIGHTS $SESSION_ATTRIBUTE ${attribute.key} : ${attribute.value}")
        // Printing cannot refuse an attribute, so this always reports acceptance.
        return true
    }

    override fun recordMessage(message: Message) {
        println("$INSIGHTS $MESSAGE ${message.outputString}")
    }

    override fun recordEvent(event: Event) {
        // A DefaultEvent gets a header plus its attribute line; any other Event gets only a
        // generic header.
        when (event) {
            is DefaultEvent -> {
                println("$INSIGHTS $DEFAULT_EVENT")
                println("$INSIGHTS $DEFAULT_EVENT $CUSTOM_ATTRIBUTES ${prettyPrint(event.attributes)}")
            }
            else -> println("$INSIGHTS $EVENT")
        }
        // Printed for every event after the branch, using the event's own outputString override.
        println("$INSIGHTS $EVENT ${event.outputString}")
    }

    override fun recordSignpost(signpost: Signpost) {
        println("$INSIGHTS $SIGNPOST")
        println("$INSIGHTS $SIGNPOST $SIGNPOST_ID ${signpost.signpostId}")
        println("$INSIGHTS $SIGNPOST $SIGNPOST_EVENT_ID ${signpost.signpostEventId}")
        println("$INSIGHTS $SIGNPOST $CUSTOM_ATTRIBUTES ${prettyPrint(signpost.customAttributes)}")
    }
}
