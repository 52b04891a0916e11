/*
 * Parses the base URL and appends each query parameter in list order, encoding it; an unparseable
 * URL makes toHttpUrl throw IllegalArgumentException.
 */
@file:JvmName("EdgeClientKt")

package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.data.QueryParam
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

internal fun List<QueryParam>.getHttpUrlBuilder(url: String): HttpUrl.Builder {
    val builder = url.toHttpUrl()
        .newBuilder()

    forEach { queryParam ->
        builder
            .addQueryParameter(queryParam.key, queryParam.value)
    }
    return builder
}
