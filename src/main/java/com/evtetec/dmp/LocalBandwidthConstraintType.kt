package com.evtetec.dmp

/**
 * The local bandwidth constraint type.
 *
 * @param value The string representation of the bandwidth constraint type.
 */
enum class LocalBandwidthConstraintType(val value: String) {

    /** No constraint. */
    NONE("none"),

    /**
     * Constraint applied against peak bandwidth.
     */
    PEAK("peak"),

    /**
     * Constraint applied against average bandwidth.
     */
    AVERAGE("average"),
}
