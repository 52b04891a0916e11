package com.solrotix.disney.media.player.data

import com.solrotix.api.watch.graph.AiringsCallback
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.watchespn.sdk.Airing
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Same flow as the deep-link lookup, keyed by a single id, except that finding no airing gives
 * null instead of failing.
 */
class AiringsByIdContinuation(
    private val provider: VodContentRepository,
    private val id: String,
    private val includeAll: Boolean,
    private val filters: List<String>
) {
    /**
     * The coroutine stays suspended until the callback resumes it; a late resume after
     * cancellation is dropped.
     */
    suspend operator fun invoke(): DmpAiringsWrapper? = suspendCancellableCoroutine { cont ->
        provider.watchGraphApi.getAiringsFromId(id, AiringsByIdCallback(provider, filters, cont), includeAll)
    }

    class AiringsByIdCallback(
        val provider: VodContentRepository,
        val filters: List<String>,
        val cont: CancellableContinuation<DmpAiringsWrapper?>
    ) : AiringsCallback {
        /**
         * Falls back to "Unknown error" when the message is null.
         */
        override fun onFailure(errorMessage: String?) {
            cont.resumeWithException(ProviderException.AiringsFetchException(errorMessage ?: "Unknown error"))
        }

        /**
         * Resumes with null when the list is null or filterAiringToPlay picks nothing, so the
         * caller can fall back to the deep links. The wrapper holds both the pick and the
         * unfiltered list.
         */
        override fun onSuccess(airings: List<Airing>?) {
            val selectedAiring = airings?.let { provider.airingFilter.filterAiringToPlay(it, filters) }
            if (airings != null && selectedAiring != null) {
                cont.resume(DmpAiringsWrapper(selectedAiring, airings))
            } else {
                cont.resume(null)
            }
        }
    }
}
