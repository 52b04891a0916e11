/*
 * Tracks which inserted ad is playing so a tap on the ad info area can report that ad's
 * click-through URL. Insertion events feed three handlers: a new list of asset sessions, a change
 * of ad index, and the return to content. The index handler finds the asset whose own index
 * matches and keeps its click URL only when the asset is an ad. Because the index and the asset
 * list can arrive in either order, the last index is kept and applied again when the assets
 * arrive. Resuming content clears all three fields, so later clicks report nothing until new data
 * arrives.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ClickableDelegate
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.livedata.OnClickViewObserver
import com.jalvivik.androidmediaplugin.AssetSession2
import timber.log.Timber

class AdLearnMoreViewDelegate(
    private val onClickViewObserver: OnClickViewObserver,
    private val insertionEvents: InsertionEvents
) : ControllerDelegate, ClickableDelegate {

    var clickUrl: String? = null

    var assetSessions: List<AssetSession2> = emptyList()
    var adIndexChanged: Int? = null

    init {
        // Subscriptions start at construction, and each further call to initialize adds another
        // set of subscriptions.
        initialize()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        insertionEvents.onAssetsReady()
            .subscribe { onAssetsReady(it) }

        insertionEvents.onContentResumed()
            .subscribe { contentResumed() }

        insertionEvents.onAdChanged()
            .subscribe { index -> adIndexChanged(index) }
    }

    internal fun adIndexChanged(index: Int) {
        adIndexChanged = index

        // Matches on the asset's index field, not its position in the list. With no match, or a
        // non-ad asset, clickUrl becomes null and onClick does nothing.
        val assetSession = assetSessions.find { assetSession -> assetSession.asset.index == index }
        val asset = assetSession?.asset
        Timber.Forest.d("adIndexChanged() index$index $asset")
        if (asset != null && asset.isAdAsset) {
            clickUrl = asset.clickUrl?.toString()
        } else {
            clickUrl = null
        }
    }

    private fun contentResumed() {
        Timber.Forest.d("contentResumed()")
        assetSessions = emptyList()
        adIndexChanged = null
        clickUrl = null
    }

    internal fun onAssetsReady(assetSessions: List<AssetSession2>) {
        Timber.Forest.d("onAssetsReady() $assetSessions")
        this.assetSessions = assetSessions
        // Replays the last known ad index. This covers the case where onAdChanged fired before any
        // sessions were present, which would otherwise leave clickUrl null.
        adIndexChanged?.let { adIndex -> adIndexChanged(adIndex) }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val adLearnMoreTextView = playerView.adLearnMoreTextView
        val adInfoLayout = playerView.adInfoLayout
        if (adLearnMoreTextView != null) {
            // The whole ad info layout is the click target when it exists, with the text view as
            // the fallback. Nothing is bound when the text view is absent, even if the layout
            // exists.
            val view = adInfoLayout ?: adLearnMoreTextView
            onClickViewObserver.observe(view, this)
        }
    }

    override fun onClick() {
        clickUrl?.let {
            insertionEvents.adClicked(it)
        }
    }
}
