package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.InterstitialSession2

/**
 * Exposes the group index of the underlying interstitial.
 */
val InterstitialSession2.groupIndex: Int
    get() = this.getInterstitial().groupIndex
