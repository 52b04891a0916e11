/*
 * Holds a parcelable key-to-value map that conditions read through get; update changes it under a
 * lock, and deepCopy puts a copy of the map into a new instance.
 */
package com.evtetec.cuento.conditionevaluator

import android.os.Parcelable
import com.evtetec.log.DevLog
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class LocalDecisionContext(private val properties: MutableMap<String, @RawValue Any?> = mutableMapOf()) : Parcelable {

    fun isEmpty() = properties.isEmpty()

    fun get(key: String?) = properties[key]

    fun update(key: String, value: Any): Boolean {
        return synchronized(this) {
            val currentValue = properties[key]
            DevLog.verbose("$this update: $key: $value")
            // Returns false when the value equals the current one or is already an element of a
            // current collection; e.g. current {a} with value b becomes {a, b} and returns true.
            if (currentValue != value && ((currentValue as? Collection<*>)?.contains(value) != true)) {
                if (currentValue is Collection<*> && value !is Collection<*>) {
                    properties[key] = currentValue + value
                } else {
                    properties[key] = value
                }
                true
            } else {
                false
            }
        }
    }

    fun clear(key: String) = properties.set(key, mutableSetOf<String>())

    fun iterate() = properties.asIterable()

    fun deepCopy() = properties.toMutableMap().let {
        LocalDecisionContext(it)
    }
}
