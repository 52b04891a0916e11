/*
 * The sealed outcome of a lookup, either one clip or an airing pick with its list, so a when can
 * cover both.
 */
package com.solrotix.disney.media.player.data

import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.watchespn.sdk.VOD

sealed class ProviderResult {
    data class ClipResult(val clip: VOD) : ProviderResult()
    data class AiringResult(val dmpAiringsWrapper: DmpAiringsWrapper) : ProviderResult()
}
