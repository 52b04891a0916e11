/*
 * Records how ad assets end and decides from those outcomes whether an interstitial should
 * trigger.
 */
package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.InterstitialSession
import io.reactivex.Completable

internal interface GracePeriodValidator {
    fun observeAssetSession(remoteSession: AssetSession): Completable
    fun resetStatus(interstitialSession: InterstitialSession)
    fun shouldTrigger(interstitialSession: InterstitialSession): Boolean
}
