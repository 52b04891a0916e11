/*
 * Keeps a map from each asset to how its session ended, filled by subscribing to the session's
 * end, cancel and fail streams. `shouldTrigger` reads the map for one interstitial, and
 * `resetStatus` removes that interstitial's entries.
 */
package com.evtetec.dmp.sgai

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.InterstitialSession
import io.reactivex.Completable

internal class GracePeriodValidatorImpl : GracePeriodValidator {
    @VisibleForTesting
    val statusMap = mutableMapOf<Asset, AssetStatus>()

    override fun observeAssetSession(remoteSession: AssetSession): Completable {
        val asset = remoteSession.asset

        val ended = remoteSession.ended
            .doOnNext { statusMap[asset] = AssetStatus.PLAYED }
            .ignoreElements()

        val canceled = remoteSession.canceled
            .doOnNext { statusMap[asset] = AssetStatus.CANCELLED }
            .ignoreElements()

        val failed = remoteSession.failed
            .doOnNext { statusMap[asset] = AssetStatus.FAILED }
            .ignoreElements()

        // Completes once all three streams complete and errors if any of them errors; a later
        // event overwrites an earlier status for the same asset.
        return Completable.mergeArray(ended, canceled, failed)
    }

    override fun resetStatus(interstitialSession: InterstitialSession) {
        interstitialSession.assetSessions
            ?.map { it.asset }
            ?.forEach { statusMap.remove(it) }
    }

    /**
     * Assets with a non-null subType are skipped. PLAYED plus FAILED gives true, while all FAILED,
     * any CANCELLED or unrecorded asset, no assets, or null assetSessions each give false.
     */
    override fun shouldTrigger(interstitialSession: InterstitialSession): Boolean {
        return interstitialSession.assetSessions?.let { sessions ->
            sessions
                .map { it.asset }
                .filter { it.subType == null }
                .run {
                    // Every asset must be either PLAYED or FAILED
                    if (all { statusMap[it] == AssetStatus.PLAYED || statusMap[it] == AssetStatus.FAILED }) {
                        // At least one asset must be PLAYED
                        any { statusMap[it] == AssetStatus.PLAYED }
                    } else false
                }
        } ?: false
    }

}
