package com.evtetec.dmp.internal.conviva

/**
 * Replaces the values of keys that this map already holds with the override's value. An override
 * for a key that the map lacks is not added.
 */
internal fun <V> Map<String, V>.applyOverride(overrides: Map<String, V>): Map<String, V> {
    val overrideTags = LinkedHashMap<String, V>()
    overrides.entries.forEach { override ->
        if (containsKey(override.key)) {
            overrideTags[override.key] = override.value
        }
    }
    return this + overrideTags
}

/**
 * Drops entries whose value is null, keeping the order of the rest.
 */
internal fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    forEach { entry ->
        entry.value?.let {
            map[entry.key] = it
        }
    }
    return map
}
