/*
 * Lists the kinds of live interstitial that a payload can name and maps each one to the player's
 * LiveAvailType. The when is exhaustive, so a new constant needs a mapping before it compiles.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.playio.LiveAvailType

@Keep
enum class MediaXLiveInterstitialType {
    LiveAvailBreak,
    LiveAvailDistributor,
    LiveAvailProvider,
    ;

    fun into(): LiveAvailType = when (this) {
        LiveAvailBreak -> LiveAvailType.LiveAvailFull
        LiveAvailDistributor -> LiveAvailType.LiveAvailDistributor
        LiveAvailProvider -> LiveAvailType.LiveAvailPublisher
    }
}
