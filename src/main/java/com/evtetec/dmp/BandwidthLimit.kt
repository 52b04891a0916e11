/*
 * Optional bitrate cap and min/max resolution bounds, each defaulting to null.
 */
package com.evtetec.dmp

data class BandwidthLimit(
        val bitrateCap: Long? = null,
        val maxResolution: PixelDimensions? = null,
        val minResolution: PixelDimensions? = null
)
