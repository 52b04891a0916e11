package com.evtetec.commerce.decisionengine

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.log.DevLog

/**
 * Data structure representing the context for a decision.
 *
 * @property properties a string -> any map of supported values.
 */
data class LocalDecisionContext(
    private val properties: MutableMap<String, Any?> = mutableMapOf()
) : Parcelable {

// Public

    /**
     * Resets the value stored under a key: booleans become false, anything else an empty set
     */
    fun clear(key: String) {
        // A key that was never set is treated like a collection and becomes an empty set, so clear
        // can add keys.
        properties[key].let {
            when {
                it is Boolean -> properties[key] = false
                it is MutableSet<*> -> properties[key] = mutableSetOf<Any?>()
                else -> properties[key] = mutableSetOf<Any?>()
            }
        }
    }

    /**
     * Returns a deep copy of the current context
     */
    fun deepCopy(): LocalDecisionContext {
        // Only the map is copied; mutable sets stored as values are shared with the original, so
        // mutating one in place affects both.
        return LocalDecisionContext(properties.toMutableMap())
    }

    /**
     * Return a context property based on the key
     */
    operator fun get(key: String?): Any? = properties[key]

    /**
     * Return true if no property for this context has been set. Otherwise false.
     */
    fun isEmpty(): Boolean {
        return properties.isEmpty()
    }

    /**
     * Replace instances of each key in the string with the corresponding properties value
     */
    fun processAction(decisionAction: String): String {
        var processedString = decisionAction
        // Replacements run in map iteration order and each works on the previous result, so a
        // value containing another key can itself be replaced.
        properties.forEach { (key, value) ->
            if (value is String) {
                processedString = processedString.replace(key, value)
            }
        }
        return processedString
    }

    /**
     * Update a context property. Returns true if the context changed.
     */
    fun update(key: String, value: Any): Boolean {
        properties[key].let {
            // Logs before the change check, so unchanged updates are logged too.
            DevLog.verbose("$this update: $key: $value")
            // Adding a value already in a collection property is a no-op and returns false, as
            // does setting an equal value.
            if (it != value &&
                !(it is Collection<*> && it.contains(value))) {
                // A single value added to a collection property is appended to it
                if (it is Collection<*> && value !is Collection<*>) {
                    // Builds a new list or set rather than mutating the old one, so copies from
                    // deepCopy stay unaffected.
                    properties[key] = it + value
                } else {
                    properties[key] = value
                }
                return true
            }
        }
        return false
    }

// Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first; createFromParcel reads it to know how many key and value
        // pairs follow, in the same order.
        parcel.writeInt(properties.size)
        properties.forEach {
            parcel.writeString(it.key)
            parcel.writeValue(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalDecisionContext> = object : Parcelable.Creator<LocalDecisionContext> {
                override fun createFromParcel(parcel: Parcel) = LocalDecisionContext(
                    properties = MutableList(parcel.readInt()) {
                        // Values need types that Parcel.writeValue supports, or writing fails at
                        // runtime.
                        parcel.readString() to parcel.readValue(
                            Any::class.java.classLoader
                        )
                    }.toMap().toMutableMap()
                )
                override fun newArray(size: Int) = arrayOfNulls<LocalDecisionContext>(size)
            }
        }
}
