/*
 * Holds a parcelable map of named properties that conditions read by key. Its update method either
 * adds a value to a stored collection or replaces the stored value, and reports whether anything
 * changed.
 */
package com.evtetec.wizard.conditionevaluator

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

private const val TAG = "LocalDecisionContext"

@Parcelize
data class LocalDecisionContext(
    private val properties: MutableMap<String, @RawValue Any?> = mutableMapOf()
) : Parcelable {

    operator fun get(key: String?) = properties[key]

    fun clear(key: String) {
        // Stores an empty set rather than removing the key, so an EMPTY comparison on this key is
        // met.
        properties[key] = mutableSetOf<Any?>()
    }

    fun update(key: String, value: Any?): Boolean {
        val oldValue = properties[key]
        // insert the [value] into the available properties
        LogInstrumentation.v(TAG, "$this update: $key: $value")
        // Example: old value [a] with value b becomes [a, b] and returns true. Sending a again
        // returns false. A non-collection old value, or a collection value, simply replaces the
        // entry.
        if (oldValue != value &&
            (oldValue as? Collection<*>)?.contains(value) != true
        ) {
            if (oldValue is Collection<*> && value !is Collection<*>) {
                properties[key] = oldValue + value
            } else {
                properties[key] = value
            }
            return true
        }
        return false
    }

    fun iterate(): Iterable<Map.Entry<String, Any?>> {
        return properties.entries
    }

    /**
     * The copy gets its own map, so adding or replacing keys does not affect this instance. The
     * values themselves are shared.
     */
    fun deepCopy() = copy(properties = properties.toMutableMap())

    fun isEmpty() = properties.isEmpty()
}
