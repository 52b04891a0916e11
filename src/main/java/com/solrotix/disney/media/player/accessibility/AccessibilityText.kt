/*
 * Holds the labels for player controls and prompts, each defaulting to an English string, so a
 * caller overrides only the ones it needs to change or localize.
 */
package com.solrotix.disney.media.player.accessibility

/**
 * As a data class, a label set can be varied with copy(...) and two label sets compare equal when
 * all their strings match.
 */
data class AccessibilityText(
    val play: String = "Play",
    val paused: String = "Paused",
    val fastForward: String = "Forward",
    val rewind: String = "Rewind",
    val fullscreen: String = "Fullscreen Player",
    val collapsed: String = "Collapse Player",
    val broadcast: String = "Broadcast",
    val closedCaptionsOn: String = "Closed Captions On",
    val closedCaptionsOff: String = "Closed Captions Off",
    val back: String = "Back",
    val affiliateLogo: String = "Affiliate Logo",
    val quickSkipPlayerMessage: String = "Double tap left or right to skip 10 seconds",
    val seekWhileAdPlaying: String = "Your video will continue from this point after the break.",
    val warningVideoAdMessage: String = "Playback controls will be available after the break.",
    val goLive: String = "GO LIVE",
    val youAreLive: String = "YOU’RE LIVE",
    val restart: String = "RESTART",
    val playNext: String = "PLAY NEXT",
    val playPrevious: String = "PLAY PREVIOUS",
    val ad: String = "Ad",
    val multiviewDoubleTap: String = "**Double Tap** to open a stream",
    val audioManagement: String = "NEW! Audio Options Available",
    val pictureInPicture: String = "Picture in Picture",
)
