package com.solrotix.disney.media.player.data

import com.solrotix.api.watch.graph.WatchGraphAPI
import com.solrotix.api.watch.utils.AiringFilter
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.disney.media.player.viewmodel.PlayerContent
import com.solrotix.watchespn.sdk.VODUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Repository that resolves player content into airings or VOD clips.
 */
@Suppress("TooManyFunctions")
public class VodContentRepository @Inject constructor(
    internal val watchGraphApi: WatchGraphAPI,
    internal val airingFilter: AiringFilter,
    internal val vodUtils: VODUtils,
) {
    /**
     * Each content type maps to its own result type, so adding a PlayerContent subtype makes this
     * when non-exhaustive until it is handled here.
     */
    @Suppress("CyclomaticComplexMethod")
    public suspend fun fetchVod(content: PlayerContent): ProviderResult {
        return when (content) {
            is PlayerContent.AiringContent -> {
                val airings = content.resolveAiringVod()
                ProviderResult.AiringResult(airings)
            }
            is PlayerContent.VodClipContent -> {
                // The clip lookup runs on the IO dispatcher so the caller's context is never
                // blocked by it.
                val clip = withContext(Dispatchers.IO) {
                    ClipForVodContinuation(this@VodContentRepository, content.videoId)()
                }
                ProviderResult.ClipResult(clip)
            }
        }
    }

    /**
     * Orchestrates the VOD resolution logic based on the type of identifier provided.
     */
    private suspend fun PlayerContent.AiringContent.resolveAiringVod(): DmpAiringsWrapper {
        // Falls back to the deep links when airingId is null or the id lookup returns null; a
        // missing sublist is passed as an empty list.
        return airingId?.let { id ->
            // Look up by airing id first
            withContext(Dispatchers.IO) {
                AiringsByIdContinuation(this@VodContentRepository, id, allowNonPlayable, airingIdSublist ?: emptyList())()
            }
        } ?: withContext(Dispatchers.IO) {
            // Fall back to the deep links when there is no airing id or nothing was found for it
            AiringsByDeepLinksContinuation(this@VodContentRepository, deepLinks, allowNonPlayable, airingIdSublist ?: emptyList())()
        }
    }
}
