/*
 * The kind of each SnapshotEvent, carried in its eventName.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class SnapshotEventType {
    qosFragment,
    qosPlaylist,
    waiting
}
