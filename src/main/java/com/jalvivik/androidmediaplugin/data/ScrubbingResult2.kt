/*
 * Pairs an optional AdBreak with an optional InterstitialSession2, so either or both can be null;
 * toString labels it ScrubbingResult.
 */
package com.jalvivik.androidmediaplugin.data

import com.jalvivik.androidmediaplugin.AdBreak
import com.jalvivik.androidmediaplugin.InterstitialSession2

data class ScrubbingResult2(
    val withinBreak: AdBreak?,
    val interstitialToBeInvoked: InterstitialSession2?
) {
    override fun toString() =
        "ScrubbingResult(withinBreak=$withinBreak, interstitialToBeInvoked=$interstitialToBeInvoked)"
}
