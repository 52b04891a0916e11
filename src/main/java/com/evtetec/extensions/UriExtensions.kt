package com.evtetec.extensions

import android.net.Uri
import com.evtetec.extension.collections.asSequenceOrEmpty

fun Uri.appendPaths(paths: List<String>): Uri =
    this.buildUpon()
        .apply { paths.forEach { appendPath(it) } }
        .build()

fun Uri.appendQueryParameters(map: Map<String, String>): Uri =
    this.buildUpon()
        .appendQueryParameters(map)
        .build()

/**
 * Returns true if the [Uri] host name is any domain in the list or a subdomain of it.
 */
fun Uri.belongsToDomain(domains: List<String>): Boolean {
    // A Uri without a host, such as a relative or opaque one, never belongs to any domain.
    return host?.let { host -> domains.any { isHostInDomain(host, it) } } ?: false
}

private fun isHostInDomain(host: String, domain: String): Boolean {
    val normalizedDomain = domain.removePrefix(".")
    // A domain that is empty or just "." would otherwise match every host ending in "." or equal
    // to "", so it matches nothing.
    if (normalizedDomain.isEmpty()) return false
    // The "." before the domain in the suffix check keeps "notexample.com" from matching
    // "example.com", while "a.example.com" still matches.
    return host.equals(normalizedDomain, ignoreCase = true) ||
        host.endsWith(".$normalizedDomain", ignoreCase = true)
}

/**
 * Replaces or adds a single query param to the [Uri] query params.
 * If the param already exists in the [Uri], its value is updated.
 *
 * The behaviour is equivalent to calling [replaceOrAddQueryParams] with a single entry map.
 */
fun Uri.replaceOrAddQueryParam(key: String, value: String): Uri =
    replaceOrAddQueryParams(mapOf(key to value))

/**
 * Replaces or adds a query param to the [Uri] query params.
 * If the param already exists in the [Uri], its value is updated.
 * If a param is present in the Uri which is not present in the map, its value is preserved.
 * If a value in the map is blank, the param is not added.
 *
 * Warning: it does **not** support query params with the same name.
 */
fun Uri.replaceOrAddQueryParams(parameters: Map<String, String>): Uri =
    if (this == Uri.EMPTY) {
        this
    } else {
        buildUpon()
            .apply {
                // The query is rebuilt from scratch, so existing params come first in their
                // original order and the map entries are appended after them.
                clearQuery()
                this@replaceOrAddQueryParams.queryParameterNames
                    .asSequenceOrEmpty()
                    .filterNot { parameters.containsKey(it) }
                    .forEach { paramName ->
                        appendQueryParameter(paramName, this@replaceOrAddQueryParams.getQueryParameter(paramName))
                    }
                // A blank value in the map drops the param entirely, because its old value was
                // already filtered out above.
                parameters.asSequence()
                    .filter { !it.value.isBlank() }
                    .forEach { (param, value) ->
                        appendQueryParameter(param, value)
                    }
            }
            .build()
    }

fun String.toUri(): Uri = Uri.parse(this)

/**
 * Returns a new [Uri] from this, removing any query parameters except for those found in [allowedParameters].
 * If this [Uri] has no query, or a blank one, it is returned unchanged.
 */
fun Uri.withoutParameters(allowedParameters: List<String> = emptyList()): Uri {
    val query = this.query
    return if (query.isNullOrBlank()) {
        this
    } else {
        val definedQueryParameterNames = this.queryParameterNames
        buildUpon()
            .clearQuery()
            .apply {
                // Output order follows allowedParameters, not the original query, and allowed
                // names absent from the query are skipped.
                allowedParameters
                    .asSequence()
                    .filter { definedQueryParameterNames.contains(it) }
                    .forEach { this.appendQueryParameter(it, this@withoutParameters.getQueryParameter(it)) }
            }
            .build()
    }
}

fun Uri.Builder.appendQueryParameters(map: Map<String, String>): Uri.Builder = apply {
    // Keys already in the builder are not replaced, so a duplicate name is appended again.
    map.entries.forEach { (key, value) -> this.appendQueryParameter(key, value) }
}
