/*
 * Lists why playback ended, from user action and errors to backgrounding and exit.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackEndedCause {
    applicationBackground, applicationExit, error, inactiveModal, playedToEnd, user
}
