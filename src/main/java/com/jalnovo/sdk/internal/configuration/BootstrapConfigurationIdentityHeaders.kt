/*
 * Maps the "{identityClientId}" placeholder to the trimmed client id, for example " abc " to
 * "abc". It returns an empty map when the id is null or blank.
 */
package com.jalnovo.sdk.internal.configuration

internal fun BootstrapConfiguration.identityClientIdTemplateMap(): Map<String, String> {
    val value = identityClientId?.trim().orEmpty()
    return if (value.isEmpty()) {
        emptyMap()
    } else {
        mapOf("{identityClientId}" to value)
    }
}
