package com.evtetec.log.android.performance

/**
 * Represents an individual measurement entry.
 *
 * @property description Text identifier for the measurement.
 * @property init Initial timestamp, expressed in milliseconds.
 * @property end Final timestamp, expressed in milliseconds.
 */
internal data class ItemToCheck(
    val description: String,
    val init: Long,
    val end: Long? = null
) {
    /**
     * Calculates the elapsed time (in milliseconds) between the initial and final timestamps.
     *
     * It's important to highlight that this property can be [null] if the end timestamp was not defined.
     */
    val timeElapsed: Long? get() = end?.let { it - init }
}
