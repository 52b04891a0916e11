/*
 * Builds new string-keyed maps that override existing keys, drop null values or remove listed
 * keys, each keeping insertion order.
 */
package com.fentatia.player.conviva

//region CONVIVA_MAP_UTILITIES
internal fun <V> Map<String, V>.applyOverride(overrides: Map<String, V>): Map<String, V> {
    val overrideTags = LinkedHashMap<String, V>()
    overrides.entries.forEach { override ->
        if (containsKey(override.key)) {
            overrideTags[override.key] = override.value
        }
    }
    return this + overrideTags
}

internal fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    forEach { entry ->
        entry.value?.let {
            map[entry.key] = it
        }
    }
    return map
}

internal fun <V> Map<String, V>.preventOverwriteOf(set: Set<String>): Map<String, V> {
    val map = LinkedHashMap<String, V>()
    forEach { entry ->
        if (!set.contains(entry.key)) {
            map[entry.key] = entry.value
        }
    }
    return map
}
//endregion
