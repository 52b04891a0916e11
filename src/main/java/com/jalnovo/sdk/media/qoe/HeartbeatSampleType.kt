/*
 * Four lowercase constants marked Keep, so code shrinking neither removes nor renames them.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class HeartbeatSampleType {
    periodic, user, responsive, state
}
