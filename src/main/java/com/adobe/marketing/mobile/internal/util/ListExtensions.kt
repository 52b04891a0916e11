/*
 * Flattens a list, recursing through nested lists, arrays and string-keyed maps, so each leaf
 * lands in one map under its dot-joined path.
 */
package com.adobe.marketing.mobile.internal.util

/**
 * Flattens this list into a single-level map whose keys are the dot-joined indices.
 */
internal fun List<Any>.flattening(parentKey: String = ""): Map<String, Any> {
    val flattenedMap = mutableMapOf<String, Any>()

    forEachIndexed { index, value ->
        val currentKey = when (parentKey.length > 0) {
            // For example parentKey "a" and index 2 give "a.2"; an empty parentKey gives just "2".
            true -> "$parentKey.$index"
            false -> "$index"
        }

        when {
            // A map with any non-string key is not descended into and is stored whole as a leaf.
            value is Map<*, *> && value.keys.isAllString() -> {
                flattenedMap.putAll((value as Map<String, Any>).flattening(currentKey))
            }

            value is List<*> -> flattenedMap.putAll((value as List<Any>).flattening(currentKey))
            value is Array<*> -> flattenedMap.putAll((value as Array<Any>).flattening(currentKey))
            else -> flattenedMap[currentKey] = value
        }
    }

    return flattenedMap
}

internal fun Array<Any>.flattening(parentKey: String = ""): Map<String, Any> {
    return this.toList().flattening(parentKey)
}
