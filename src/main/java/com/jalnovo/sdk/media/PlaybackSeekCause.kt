/*
 * Names the causes a playback seek can have, kept through shrinking.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackSeekCause {
  app,
  scrub,
  skip,
  seek,
  startAtBookmark,
  loop
}
