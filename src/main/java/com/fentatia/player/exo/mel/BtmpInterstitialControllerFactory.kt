/*
 * Hands out a new interstitial ad controller on each request, disposing the previous one and
 * registering the new one with the ads manager's metadata provider.
 */
package com.fentatia.player.exo.mel

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.mel.InterstitialControllerFactory
import com.fentatia.player.plugin.BtmpInterstitialController
import com.jalvivik.androidmediaplugin.AdManager
import java.lang.ref.WeakReference

class BtmpInterstitialControllerFactory(
    val videoPlayer: VideoPlayer,
    val adsManager: BtmpAdsManager,
    val events: PlayerEvents,
) : InterstitialControllerFactory {

    private var controller: BtmpInterstitialController? = null

    override fun interstitialController(): AdManager {
        // On the first call the controller is null and dispose is skipped; the provider holds the
        // new controller only through a weak reference.
        controller?.dispose()
        return BtmpInterstitialController(videoPlayer, events, adsManager)
            .also { adsManager.adMetadataProvider.setInterstitialController(WeakReference(it)) }
            .also { controller = it }
    }
}
