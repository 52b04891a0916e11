/*
 * Converts the shared media model into the DSS MediaData that the player consumes. transform
 * builds the share text, metadata and playback data in one builder chain and keeps the source
 * model as originalMediaData for tracking. Its playlist position is fixed at 1.
 * getClientVideoUrlParamConfig supplies URL parameters in which only the signed-in user's swid has
 * a value.
 */
@file:JvmName("MediaDataTranformerKt")

package com.solrotix.fantasy.media.dss

import com.solrotix.android.media.model.VideoUrlParamConfig
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.media.dss.espn.MediaData
import com.solrotix.fantasy.media.dss.espn.MediaMetaData
import com.solrotix.fantasy.media.dss.espn.MediaPlaybackData
import com.solrotix.fantasy.media.dss.espn.Share
import com.solrotix.vod.R

fun transform(mediaData: com.solrotix.android.media.model.MediaData, isPrestitialAd: Boolean = false): com.solrotix.fantasy.media.dss.espn.MediaData {
    // A null URL list becomes an empty one, and any URL present marks the clip as having multiple
    // angles.
    val contentUrlList = mediaData.contentUrls ?: ArrayList<String>()
    val hasMultipleAngles = contentUrlList.isNotEmpty()
    // The share text joins the clip's share text, the translated "sharing.signature" and the store
    // page URL, with single spaces between them.
    var shareText = mediaData.shareText + " "
    shareText += ConfigManagerProvider.getInstance().translationManager.getTranslation("sharing.signature")
    shareText += " "
    shareText += ESPNFantasyApplication.getSingleton().applicationContext.getString(R.string.google_play_page_url)

    return MediaData.Builder()
            .id(mediaData.id)
            .mediaMetaData(MediaMetaData(
                    mediaData.duration,
                    mediaData.title,
                    mediaData.subtitle,
                    mediaData.thumbnailUrl,
                    mediaData.posterImage,
                    Share(shareText, mediaData.shareLink)
            ))
            .originalMediaData(mediaData)
            .isPrestitialAd(isPrestitialAd)
            .mediaPlaybackData(MediaPlaybackData(
                    null,
                    contentUrlList as ArrayList<String>,
                    "",
                    "",
                    mediaData.streamUrl,
                    "",
                    0L,
                    true,
                    hasMultipleAngles,
                    false,
                    false,
                    getClientVideoUrlParamConfig(),
                    false,
                    false,
                    false,
                    -1,
                    true
            ))
            .playlistPosition(1)
            .build()
}

/**
 * Site section and advertising id parameters are set to empty strings; only the swid comes from
 * UserManager.
 */
private fun getClientVideoUrlParamConfig(): VideoUrlParamConfig {
    return VideoUrlParamConfig.builder()
            .appSiteSectionId("")!!
            .googleAdvertisingId("")!!
            .swid(UserManager.getInstance().espnCredentialSwid)
            .hsvSiteSectionId("")!!
            .build()
}
