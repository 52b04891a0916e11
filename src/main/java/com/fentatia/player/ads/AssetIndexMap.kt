/*
 * Stores ad assets keyed by group index and index within the group in a concurrent map shared
 * across threads; lookups give null or false for pairs never added.
 */
package com.fentatia.player.ads

import java.util.concurrent.ConcurrentHashMap

class AssetIndexMap() {
  private val map = ConcurrentHashMap<Pair<Int, Int>, BtmpAdAsset>()

  fun add(adGroupIndex: Int, adIndexInAdGroup: Int, asset: BtmpAdAsset) {
    map[Pair(adGroupIndex, adIndexInAdGroup)] = asset
  }

  /**
   * Keys assets by list position from 0, overwriting same keys but keeping higher indexes left
   * from an earlier, longer list.
   */
  fun addAll(adGroupIndex: Int, assets: List<BtmpAdAsset>) {
    assets.forEachIndexed { index, asset ->
      add(adGroupIndex, index, asset)
    }
  }

  fun clear() {
    map.clear()
  }

  fun getAssetDataFor(adGroupIndex: Int, adIndexInAdGroup: Int): BtmpAdAsset? {
    return map[Pair(adGroupIndex, adIndexInAdGroup)]
  }

  fun getType(adGroupIndex: Int, adIndexInAdGroup: Int): InsertionType? {
    return map[Pair(adGroupIndex, adIndexInAdGroup)]?.type
  }

  fun hasAssetDataFor(adGroupIndex: Int, adIndexInAdGroup: Int): Boolean {
    return map.containsKey(Pair(adGroupIndex, adIndexInAdGroup))
  }

  fun isType(adGroupIndex: Int, adIndexInAdGroup: Int, type: InsertionType): Boolean {
    return getType(adGroupIndex, adIndexInAdGroup) == type
  }
}
