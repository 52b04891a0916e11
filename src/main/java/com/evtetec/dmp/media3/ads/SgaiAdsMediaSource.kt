/*
 * Builds an ExoAdsMediaSource around a content source, with an empty-URI data spec and the given
 * ids, loader and factory.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.MediaSource

@UnstableApi
class SgaiAdsMediaSource(
    contentMediaSource: MediaSource,
    adMediaSourceFactory: MediaSource.Factory,
    insertionLoader: DmpInsertionLoader,
    adsId: String,
) : ExoAdsMediaSource(
    contentMediaSource,
    DataSpec(Uri.EMPTY),
    adsId,
    adMediaSourceFactory,
    insertionLoader,
    // No ad view group is provided.
    AdViewProvider { null },
    false,
) {

    // The source declares exactly one window.
    override fun isSingleWindow(): Boolean = true

    // Null means no timeline is offered before preparation.
    override fun getInitialTimeline(): Timeline? = null
}
