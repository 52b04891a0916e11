package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession

/**
 * Skips all sessions except the session passed in
 */
internal fun MutableMap<Interstitial, SgaiInterstitialSession>.skipAllBut(
    session: InterstitialSession
) = values.filter { it != session }.forEach { it.skipInterstitial() }
