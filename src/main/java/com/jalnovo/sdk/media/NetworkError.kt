/*
 * Five categories of network failure, one of them named unknown.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class NetworkError {
    dns,
    timeout,
    notConnected,
    prohibited,
    unknown
}
