/*
 * Value type pairing a tag with a description; equality and hashCode both use exactly these two
 * fields.
 */
package com.jalnovo.sdk.trace

class TraceLabel(val traceTag: TraceTag, private val description: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceLabel) return false

        if (traceTag != other.traceTag) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = traceTag.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * Tag GraphQl with description "query" gives "[GraphQl] query".
     */
    override fun toString() = "[$traceTag] $description"
}
