/*
 * Lists the reasons playback began, such as autoplay, userAction, nextEpisode or pip; @Keep keeps
 * every constant name through code shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackIntent {
    autoAdvance, autoplay, autoplayBrowseBackground, background, feedSwitch, nextEpisode, pip, tileFocus, transferred, userAction, userActionFeedSwitch, userActionRestartButton, watchFromBeginning, watchFromLive, autoplayBrowseHome, useractionVerticalVideo, autoplayBrowseHeroImmersive, useractionBrowseTileFocus
}
