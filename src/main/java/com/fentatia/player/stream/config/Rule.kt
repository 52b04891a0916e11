/*
 * Reads rule maps: matcherList, else a single matcher wrapped in a list, else empty; subRules
 * returns nested "rules" or empty.
 */
package com.fentatia.player.stream.config

private fun Map<String, Any>.matcher(): String? = this["matcher"] as String?

@Suppress("UNCHECKED_CAST")
fun Map<String, Any>.matcherList(): List<String> =
    (this["matcherList"] as List<String>?) ?: (this.matcher()?.let { listOf(it) } ?: emptyList())

@Suppress("UNCHECKED_CAST")
fun Map<String, Any>.subRules(): List<Map<String, Any>> =
    (this["rules"] as List<Map<String, Any>>?) ?: emptyList()
