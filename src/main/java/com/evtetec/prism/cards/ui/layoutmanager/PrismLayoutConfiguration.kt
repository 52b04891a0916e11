package com.evtetec.prism.cards.ui.layoutmanager

private const val PRISM_LEGACY_API_MULTIPLIER: Int = 2

data class PrismLayoutConfiguration(
    val gridCount: Int,
    val gridSpacing: Float
){
    /**
     * This method allows clients to get a minimum safe width without needing to implement live
     * calculation of their content width.
     *
     * @return By default, this method will provide '"gridCount" layout grid units. If a
     * '"contentWidth" is provided it will be multiplied by 2 and returned as a result.
     */
    fun safeLegacyContentWidth(contentWidth: Float?): Float {
        // A non-null width is doubled, so 120f gives 240f; only a null width falls back to
        // gridCount, e.g. 4 gives 4f.
        val result =  contentWidth?.times(PRISM_LEGACY_API_MULTIPLIER)
            ?: gridCount.toFloat()
        return result
    }
}
