package com.solrotix.android.extensions

import android.net.Uri

fun Uri.withQueryParams(params: Map<String, String>): Uri {
    val builder = this.buildUpon()
    builder.appendNonBlankParams(params)
    return builder.build()
}

/**
 * Pairs with an empty key or an empty value are skipped; blank but non-empty strings such as " "
 * are still appended.
 */
fun Uri.Builder.appendNonBlankParams(params: Map<String, String>) {
    params.forEach { (key, value) ->
        if (key.isNotEmpty() && value.isNotEmpty()) {
            this.appendQueryParameter(key, value)
        }
    }
}

fun Uri.isHostInDomains(domains: List<String>): Boolean {
    // A Uri without a host never matches any domain.
    val hostHeader = host?.lowercase() ?: return false
    val hostIndex: Int = domains.indexOf(domains.find { hostMatchesDomain(hostHeader, it) })
    return hostIndex != -1
}

/**
 * Leading dots on the domain are ignored, so ".solrotix.com" matches "solrotix.com" and "a.solrotix.com" but
 * not "xespn.com".
 */
private fun hostMatchesDomain(host: String, domain: String): Boolean {
    val normalized = domain.trimStart('.').lowercase()
    if (normalized.isEmpty()) return false
    return host == normalized || host.endsWith(".$normalized")
}

/**
 * Parse the string into a Uri. Requires a fully formed Uri string.
 * If you have a nullable string, use String?.toUri().
 */
fun String.parseUri(): Uri = Uri.parse(this)

fun Uri.replaceQueryParam(name: String, newValue: String): Uri {
    // Uri.EMPTY is returned unchanged instead of being rebuilt.
    if (this == Uri.EMPTY) return this

    // The query is cleared first, so the rebuilt Uri holds only the kept parameters plus the new
    // one.
    val newUriBuilder = this.buildUpon().clearQuery()

    // 1. Re-add existing parameters, skipping the one we want to replace.
    this.queryParameterNames
        .filter { it != name }
        .forEach { param ->
            newUriBuilder.appendQueryParameter(param, this.getQueryParameter(param))
        }

    // 2. Append the new parameter last.
    val finalUri = newUriBuilder.appendQueryParameter(name, newValue).build()

    return finalUri
}
