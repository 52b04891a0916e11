/*
 * Ties an interstitial session to resolve and start positions in milliseconds; only crossed is
 * mutable.
 */
package com.fentatia.player.util

import com.jalvivik.androidmediaplugin.InterstitialSession2

data class InterstitialPositionMarker(
    val resolvePositionMs: Long,
    val startPositionMs: Long,
    val interstitialSession: InterstitialSession2,
    var crossed: Boolean = false
)
