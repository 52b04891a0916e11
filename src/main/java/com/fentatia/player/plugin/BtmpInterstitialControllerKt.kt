/*
 * Skips each stored interstitial session except the given one, comparing sessions with equals.
 */
@file:JvmName("BtmpInterstitialControllerKt")

package com.fentatia.player.plugin

internal fun MutableMap<com.jalvivik.androidmediaplugin.e, BtmpInterstitialSession>.skipAllBut(session: com.jalvivik.androidmediaplugin.g) {
    values.filter { it != session }.forEach { it.skipInterstitial() }
}
