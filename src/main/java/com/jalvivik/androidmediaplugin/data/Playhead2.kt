/*
 * Mutable playhead with an optional position and program date-time; equals and hashCode both use
 * the two fields, so any change to a field also changes the hash.
 */
package com.jalvivik.androidmediaplugin.data

import org.joda.time.DateTime

class Playhead2 {
    var positionMs: Long? = null

    var programDateTime: DateTime? = null

    override fun equals(other: Any?): Boolean {
        if (this === other ) return true
        if (other !is Playhead2) return false
        if (positionMs != other.positionMs) return false
        if (programDateTime != other.programDateTime) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 through Kotlin's nullable hashCode, so with both fields null
        // the hash is 31*0+0 = 0.
        var result = positionMs.hashCode()
        result = 31 * result + programDateTime.hashCode()
        return result
    }

    override fun toString() = "Playhead(positionMs=$positionMs, programDateTime=$programDateTime)"
}
