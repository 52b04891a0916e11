/*
 * Supplies a single DmpMediaSourceFactory that combines sgaiInsertionManager with an HLS media
 * source factory, which reads through the SDK data source factory and parses with
 * ExoHlsExtractorFactory.
 */
package com.evtetec.dmp.sequential

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.evtetec.dmp.media3.DmpMediaSourceFactory
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.extractor.ExoHlsExtractorFactory
import com.evtetec.dmp.media3.sdk.SdkDataSourceFactory
import javax.inject.Provider

/** Provider for [DmpMediaSourceFactory] dependency. */
@UnstableApi
class DmpMediaSourceFactoryProvider(
  private val sgaiInsertionManager: SgaiInsertionManager,
  private val dataSourceFactory: SdkDataSourceFactory,
) : Provider<DmpMediaSourceFactory> {
  private fun createMediaSourceFactory(): DmpMediaSourceFactory {
    val hlsMediaSourceFactory =
      HlsMediaSource.Factory(dataSourceFactory)
        .setExtractorFactory(ExoHlsExtractorFactory())
        .setAllowChunklessPreparation(false)
    return DmpMediaSourceFactory(sgaiInsertionManager, hlsMediaSourceFactory)
  }

  /**
   * Built on the first get and reused after that, so every get returns the same instance.
   */
  private val dmpMediaSourceFactory by lazy {
    createMediaSourceFactory()
  }

  override fun get(): DmpMediaSourceFactory {
    return dmpMediaSourceFactory
  }
}
