package com.evtetec.gam

/**
 * Additional information about the player state to attach to an ad request. The following values
 * are attached to the ad request:
 *
 * - [autoPlay] is set to the [UMADPARAM_ISAUTOPLAY] query parameter and is `1` when true, otherwise
 * it is `0`.
 * - [mute] is set to the [UMADPARAM_ISMUTE] query parameter and is `1` when true, otherwise it is
 * `0`.
 * - [videoPlayerMuted] is set to the [UMADPARAM_VPMUTE] query parameter and is `1` when true,
 * otherwise it is `0`.
 *
 * Defaults for these values are `false`/`0`.
 *
 * @param autoPlay True when playback will start automatically, false for when it will require user
 * initiated play.
 * @param mute True when the player audio will be muted by default, otherwise false.
 * @param videoPlayerMuted True when the video player (not the player) audio is muted by default,
 * otherwise false.
 * @property autoPlay True when playback will start automatically, false for when playback will
 * require user initiated play.
 * @property mute True when the player audio will be muted by default, otherwise false.
 * @property videoPlayerMuted True when the video player (not the player) audio is muted by default,
 * otherwise false.
 */
data class PlayerState(
    val autoPlay: Boolean = false,
    val mute: Boolean = false,
    val videoPlayerMuted: Boolean = false
)
