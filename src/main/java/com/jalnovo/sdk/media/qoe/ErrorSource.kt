/*
 * Four possible origins for an error event's source, with names preserved by Keep.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class ErrorSource {
    app, player, sdk, service
}
