/*
 * Skips null values, leaving the parameter name out of the query entirely.
 */
package com.solrotix.media.init.unauth

import okhttp3.HttpUrl

internal fun HttpUrl.Builder.addParameterIfPresent(
    name: String,
    value: String?
) {
    if (value != null) {
        addQueryParameter(name, value)
    }
}
