package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.sgai.InsertionType

/**
 * Holds the inserted assets by ad group index and index within the group, so a player position
 * (adGroupIndex, adIndexInAdGroup) finds the asset behind it.
 */
class AssetIndexMap {

    private val assets = mutableMapOf<Pair<Int, Int>, InsertionAsset>()

    /**
     * Adds the assets of a group under their own indexes; an asset at an index already held
     * replaces the earlier one.
     */
    @Synchronized
    fun addAll(adGroupIndex: Int, insertionAssets: List<InsertionAsset>) {
        insertionAssets.forEach { assets[adGroupIndex to it.index] = it }
    }

    @Synchronized
    fun getAssetDataFor(adGroupIndex: Int, adIndexInAdGroup: Int): InsertionAsset? =
        assets[adGroupIndex to adIndexInAdGroup]

    /**
     * Null when no asset is held at that position.
     */
    fun getType(adGroupIndex: Int, adIndexInAdGroup: Int): InsertionType? =
        getAssetDataFor(adGroupIndex, adIndexInAdGroup)?.type

    @Synchronized
    fun getAssetCountForGroup(adGroupIndex: Int): Int = assets.keys.count { it.first == adGroupIndex }

    @Synchronized
    fun clear() {
        assets.clear()
    }
}
