/*
 * An immutable ad break view state whose fields all default to false or null.
 */
package com.solrotix.disney.media.player.features.ads

data class AdBreakViewState(
    val inProgress: Boolean = false,
    val adBadge: Boolean = false,
    val countdown: String? = null,
    val learnMoreUrl: String? = null,
) {
}
