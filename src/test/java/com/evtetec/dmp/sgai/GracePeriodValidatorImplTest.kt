/*
 * Builds ad breaks from asset sessions, fires each session's ended, failed or canceled subject,
 * and asks GracePeriodValidatorImpl whether the break should trigger. Each asset is subscribed to
 * the shared validator as it is made, so its later events reach the validator. breakOf sets the
 * sessions on the break after building it.
 */
package com.evtetec.dmp.sgai

import android.net.Uri
import com.evtetec.dmp.media3.ads.AssetIndexMap
import com.evtetec.dmp.media3.ads.ExoAdPlaybackState
import com.evtetec.dmp.media3.ads.mel.SgaiAssetSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalvivik.androidmediaplugin.playio.AdInsertionBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An ad break opens the grace period only when its ads (not bumpers) all played or failed and one played. */
@RunWith(RobolectricTestRunner::class)
class GracePeriodValidatorImplTest {
    private val validator = GracePeriodValidatorImpl()

    private fun asset(index: Int, subType: AssetSubType? = null) =
        SgaiAssetSession(0, Asset("a$index", Uri.EMPTY, AssetType.LinearAd, subType, null, index, index, null, 1000, false, null, null))
            .also { validator.observeAssetSession(it).subscribe() }

    private fun breakOf(vararg assets: SgaiAssetSession) = SgaiInterstitialSession(
        Interstitial("i", InterstitialType.Midroll, AdInsertionBehavior.Interrupt, "", 0, null, null, null, null, null, 0, null),
        ExoAdPlaybackState(AssetIndexMap()), CoroutineScope(Dispatchers.Unconfined), MutableSharedFlow(), {}
    ).apply { assetSessions = assets.toList() }

    @Test
    fun playedOrFailedAdsWithOnePlayedOpenTheGracePeriodWhateverTheBumperDid() {
        val (played, failed, bumper) = listOf(asset(0), asset(1), asset(2, AssetSubType.BrandBumper))
        val ended = breakOf(played, failed, bumper)
        played.ended.onNext(Unit)
        failed.failed.onNext(Exception())
        // One ad ended, one failed and the bumper reported nothing, yet the break triggers, so
        // bumpers are left out of the check.
        assertTrue(validator.shouldTrigger(ended))

        // The validator's answer is not fixed: after resetStatus it is false for the same break.
        validator.resetStatus(ended)
        assertFalse(validator.shouldTrigger(ended))
    }

    @Test
    fun aCanceledOrOnlyFailedBreakOpensNone() {
        val (played, canceled) = listOf(asset(0), asset(1))
        played.ended.onNext(Unit)
        canceled.canceled.onNext(Unit)
        // A canceled ad keeps the break from triggering even though the other ad ended.
        assertFalse(validator.shouldTrigger(breakOf(played, canceled)))

        val failed = asset(2)
        failed.failed.onNext(Exception())
        // A break whose only ad failed has no played ad, so it triggers nothing.
        assertFalse(validator.shouldTrigger(breakOf(failed)))
    }
}
