/*
 * A telemetry event that carries one content string, used alone for equality and hashing; toString
 * always shows referringApp as null.
 */
package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

class CincoTelemetryEvent(val content: String) : TelxEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CincoTelemetryEvent) return false

        if (!content.equals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // The hash is the content hash times 31, so a content hash of 2 gives 62.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "CincoTelemetryEvent(content=$content, referringApp=null)"
    }
}
