/*
 * Forwards each optional interstitial session, empty or present, unchanged to
 * Bindings.onActiveInterstitialSessionChanged; because it implements the function type, an
 * instance can serve as a callback.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.RxOptional
import com.jalvivik.androidmediaplugin.InterstitialSession2

internal class OnActiveInterstitialSessionChanged(private val bindings: Bindings) :
    (RxOptional<InterstitialSession2>) -> Unit {
    override fun invoke(p1: RxOptional<InterstitialSession2>) {
        bindings.onActiveInterstitialSessionChanged(p1)
    }
}
