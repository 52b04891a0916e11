package com.evtetec.dmp.media3.extractor

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory

/**
 * Extractor factory of the DMP's HLS sources: the player's default HLS chunk extractors.
 */
@UnstableApi
class ExoHlsExtractorFactory : DefaultHlsExtractorFactory()
