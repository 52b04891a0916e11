/*
 * Suspends a coroutine while the watch graph API looks up airings for a list of deep links, then
 * resumes it from the callback. On success, the repository's airing filter chooses one airing
 * using the given filters. The pick is wrapped together with the unfiltered list. A failure, a
 * null list or no pick each resume with a ProviderException, so the caller gets either a wrapper
 * or an exception.
 */
package com.solrotix.disney.media.player.data

import com.solrotix.api.watch.graph.AiringsCallback
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.watchespn.sdk.Airing
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class AiringsByDeepLinksContinuation(
    private val provider: VodContentRepository,
    private val deepLinks: List<String>,
    private val includeAll: Boolean,
    private val filters: List<String>
) {
    suspend operator fun invoke(): DmpAiringsWrapper = suspendCancellableCoroutine { cont ->
        provider.watchGraphApi.getAiringsFromDeepLinks(deepLinks, AiringsByDeepLinksCallback(provider, filters, cont), includeAll)
    }

    class AiringsByDeepLinksCallback(
        val provider: VodContentRepository,
        val filters: List<String>,
        val cont: CancellableContinuation<DmpAiringsWrapper>
    ) : AiringsCallback {
        override fun onFailure(errorMessage: String?) {
            cont.resumeWithException(ProviderException.AiringsFetchException(errorMessage ?: "Unknown error"))
        }

        override fun onSuccess(airings: List<Airing>?) {
            val selectedAiring = airings?.let { provider.airingFilter.filterAiringToPlay(it, filters) }
            // Both values must be non-null. A filter that picks nothing ends in
            // NoAiringsException, the same as a null list.
            if (airings != null && selectedAiring != null) {
                cont.resume(DmpAiringsWrapper(selectedAiring, airings))
            } else {
                cont.resumeWithException(ProviderException.NoAiringsException("No airings found"))
            }
        }
    }
}
