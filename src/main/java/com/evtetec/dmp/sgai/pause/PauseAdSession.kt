/*
 * Callbacks for a pause-ad session: creative start and stop, request, fetch (with an optional
 * error) and assets ready. It also exposes a creative session with start and stop streams.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest

interface PauseAdSession {

    val pauseCreativeSession: PauseCreativeSession

    fun onPauseCreativeStarted()
    fun onPauseCreativeStopped(args: PauseCreativeStoppedArgs)

    /**
     * Has an empty default body, so implementers need not override it.
     */
    @Deprecated("")
    fun reportPauseBeaconFailure(adServerRequest: ServerRequest, beaconUrl: String) {
    }

    fun onPauseAdRequest(adPodRequestedEventArgs: AdPodRequestedEventArgs)
    fun onPauseAdFetched(adPodFetchedEventArgs: AdPodFetchedEventArgs?, throwable: Throwable? = null)
    fun onPauseAdAssetsReady(interactiveAd: InteractiveAd)
}
