package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.InterstitialSession2

/**
 * Exposes the group index of the underlying interstitial, which is its order in the timeline.
 */
val InterstitialSession2.groupIndex: Int
    get() = this.interstitial.order
