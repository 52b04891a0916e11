package com.adobe.marketing.mobile.internal.util

/**
 * True when every element is a String (so true for an empty collection).
 */
internal fun Iterable<*>.isAllString(): Boolean = all { it is String }

/**
 * Flattens this map into a single-level map whose keys are the dot-joined keys, in the same way
 * as the list form: nested maps with String keys alone, lists and arrays are flattened, any
 * other value is kept under its key, and null values are left out.
 */
internal fun Map<String, Any?>.flattening(prefix: String = ""): Map<String, Any> {
    val flattenedMap = mutableMapOf<String, Any>()

    for ((key, value) in this) {
        val currentKey = if (prefix.isNotEmpty()) "$prefix.$key" else key
        when {
            value is Map<*, *> && value.keys.isAllString() -> {
                @Suppress("UNCHECKED_CAST")
                flattenedMap.putAll((value as Map<String, Any?>).flattening(currentKey))
            }

            value is List<*> -> {
                @Suppress("UNCHECKED_CAST")
                flattenedMap.putAll((value as List<Any>).flattening(currentKey))
            }

            value is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                flattenedMap.putAll((value as Array<Any>).flattening(currentKey))
            }

            value != null -> flattenedMap[currentKey] = value
        }
    }

    return flattenedMap
}
