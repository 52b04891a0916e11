/*
 * Holds one program's bounds in program-date-time epoch millis and its startover flag; toString
 * shows those bounds as local-time DateTimes for logging.
 */
package com.evtetec.dmp.internal.programboundary

internal data class ProgramInfoForSeekEnforcement(
    val scheduleStartMillis: Long,
    val scheduleEndMillis: Long,
    val allowStartover: Boolean,
) {
    override fun toString(): String {
        val scheduleStart = scheduleStartMillis.toLocalTimeZone()
        val scheduleEnd = scheduleEndMillis.toLocalTimeZone()

        return "ProgramInfoForSeekEnforcement(scheduleStart=$scheduleStart, scheduleEndMillis=$scheduleEnd, " +
            "allowStartover=$allowStartover)"
    }
}
