/*
 * Classifies an asset from its type and subtype: the ad checks also require a null subtype, while
 * the other checks look only at the subtype.
 */
@file:JvmName("AssetKt")

package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType

/**
 * An asset typed LinearAd or InteractiveAd but carrying any subtype, such as Slug, is not counted
 * as an ad.
 */
val Asset.isAd: Boolean
    get() = type in listOf(AssetType.LinearAd, AssetType.InteractiveAd) && subType == null

val Asset.isInteractiveAd: Boolean
    get() = type == AssetType.InteractiveAd && subType == null

val Asset.isLinearAd: Boolean
    get() = type == AssetType.LinearAd && subType == null

val Asset.isSlug: Boolean
    get() = subType == AssetSubType.Slug

val Asset.isContentPromo: Boolean
    get() = subType == AssetSubType.ContentPromo

val Asset.isBrandBumper: Boolean
    get() = subType == AssetSubType.BrandBumper

val Asset.isNoahCard: Boolean
    get() = subType == AssetSubType.NoahCard

val Asset.isTuneInCard: Boolean
    get() = subType == AssetSubType.TuneInCard
