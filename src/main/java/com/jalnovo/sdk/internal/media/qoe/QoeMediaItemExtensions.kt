package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.media.AdsQos
import com.jalnovo.sdk.internal.media.MediaPayloadStream
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPoint
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.jalnovo.sdk.media.toAdInsertionType

/**
 * Retrieve [AdsQos] from the [MediaItem]
 * IFF the [MediaItem] is an [OnlineMediaItem] with an available [OnlineMediaItem.payload].
 */

internal val MediaItem?.adsQos: AdsQos?
    get() = (this as? OnlineMediaItem)?.payload?.stream?.adsQos

/**
 * The qoe session asset object id is the ad session id when present,
 * or a hardcoded null UUID value when assetInsertionStrategy is SSAI
 * or SGAI. Otherwise, this value is null.
 */
internal val AdsQos?.adSessionId: String?
    get() {
        // A present ad session id always wins; the nil UUID is only the fallback for SSAI or SGAI,
        // and a null receiver yields null.
        return this?.adSession?.id ?: if (listOf(
                AssetInsertionStrategy.SSAI,
                AssetInsertionStrategy.SGAI
            ).contains(this?.assetInsertionStrategy)
        ) "00000000-0000-0000-0000-000000000000" else null
    }

internal val MediaItem?.adInsertionType: AdInsertionType
    get() {
        val mediaItem = this
        // Null yields none, and any item that is not an OnlineMediaItem is reported as ssai
        // without looking at a strategy.
        return when {
            mediaItem == null -> AdInsertionType.none
            mediaItem !is OnlineMediaItem -> AdInsertionType.ssai
            else -> {
                val qos = mediaItem.payload.stream.adsQos
                qos.assetInsertionStrategy.toAdInsertionType()
            }
        }
    }

/**
 * Only SSAI items get a total; points that are not SsaiVodInsertionPoint add 0, so mixed lists sum
 * just the VOD durations.
 */
internal val MediaItem?.totalAdLength: Int?
    get() {
        return if (this?.descriptor?.assetInsertionStrategies?.point == AssetInsertionStrategy.SSAI)
            (this as? OnlineMediaItem)?.payload?.stream?.insertion?.points?.sumOf { (it as? SsaiVodInsertionPoint)?.duration ?: 0 }
        else null
    }

/**
 * Counts every insertion point regardless of its type or strategy; null when the item has no
 * online payload.
 */
internal val MediaItem?.totalPodCount: Int?
    get() {
        val count = (this as? OnlineMediaItem)?.payload?.stream?.insertion?.points?.size
        return count
    }

/**
 * Same rule as totalAdLength: null unless SSAI, and non-VOD points contribute 0 slots.
 */
internal val MediaItem?.totalSlotCount: Int?
    get() {
        return if (this?.descriptor?.assetInsertionStrategies?.point == AssetInsertionStrategy.SSAI)
            (this as? OnlineMediaItem)?.payload?.stream?.insertion?.points?.sumOf {
                (it as? SsaiVodInsertionPoint)?.plannedSlotCount ?: 0
            }
        else null
    }

/**
 * Whether slugs have checked in so far.
 */
internal fun MediaItem?.hasSlugsChecked() = (this as? OnlineMediaItem)?.payload?.stream?.adsQos?.adSession?.hasSlugs ?: false

/**
 * A null stream, ads QoS or ad session all read as false.
 */
internal fun MediaPayloadStream?.hasSlugsChecked() = this?.adsQos?.adSession?.hasSlugs ?: false
