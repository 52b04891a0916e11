/*
 * Suspends a coroutine while the watch graph API fetches one VOD by id, then resumes it from the
 * callback. A found clip has its name rewritten before it is handed back. An API failure resumes
 * with VodFetchException, and a null clip resumes with NoClipException.
 */
package com.solrotix.disney.media.player.data

import com.solrotix.api.watch.graph.VODCallback
import com.solrotix.watchespn.sdk.VOD
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ClipForVodContinuation(
    private val provider: VodContentRepository,
    private val id: String
) {
    suspend operator fun invoke(): VOD = suspendCancellableCoroutine { cont ->
        provider.watchGraphApi.getVodFromId(id, ClipForVodCallback(provider, cont))
    }

    class ClipForVodCallback(
        private val provider: VodContentRepository,
        private val cont: CancellableContinuation<VOD>
    ) : VODCallback {
        override fun onFailure(error: String?) {
            cont.resumeWithException(ProviderException.VodFetchException(error ?: "Unknown error"))
        }

        override fun onSuccess(vod: VOD?) {
            if (vod != null) {
                // The VOD is changed in place, so the caller receives the name computed by
                // getNameVOD from id, name and description rather than the name as received.
                vod.name = provider.vodUtils.getNameVOD(vod.id, vod.name, vod.description)
                cont.resume(vod)
            } else {
                cont.resumeWithException(ProviderException.NoClipException("No clip found"))
            }
        }
    }
}
