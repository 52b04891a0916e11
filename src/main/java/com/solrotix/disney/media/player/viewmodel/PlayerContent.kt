/*
 * Separates the two kinds of player content: an airing, with a nullable id, deep links and an
 * optional id sublist, or a clip known only by its video id.
 */
package com.solrotix.disney.media.player.viewmodel

sealed class PlayerContent {
    data class AiringContent(
        val airingId: String?,
        val deepLinks: List<String>,
        val airingIdSublist: List<String>?,
        val allowNonPlayable: Boolean
    ) : PlayerContent()

    data class VodClipContent(
        val videoId: String
    ) : PlayerContent()
}
