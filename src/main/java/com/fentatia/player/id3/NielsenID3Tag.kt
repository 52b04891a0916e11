/*
 * ID3 tag holding a watermark and a start position in milliseconds, built with type "NIELSEN" and
 * null base data.
 */
package com.fentatia.player.id3

data class NielsenID3Tag(
    val watermark: String,
    val startPositionMs: Long
) : Id3Tag("NIELSEN", null)
