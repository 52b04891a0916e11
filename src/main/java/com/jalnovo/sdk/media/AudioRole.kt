/*
 * Roles an audio rendition can play, read as the optional role.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class AudioRole {
    PRIMARY,
    NARRATION
}
