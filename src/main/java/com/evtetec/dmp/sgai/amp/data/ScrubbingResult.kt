/*
 * Pairs an optional break session with an optional interstitial session; either can be null.
 */
package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.InterstitialSession

data class ScrubbingResult(
    val withinBreak: BreakSession?,
    val interstitialToBeInvoked: InterstitialSession?,
)
