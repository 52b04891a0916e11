/*
 * Categories of network failure, with unknown for cases outside the other four.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class NetworkError {

    dns,

    notConnected,

    prohibited,

    timeout,

    unknown
}
