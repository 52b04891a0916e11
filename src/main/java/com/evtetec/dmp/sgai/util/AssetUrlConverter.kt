/*
 * Contract for turning asset stream locations into full URLs from optional insertion info.
 */
package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.sgai.amp.Asset
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

interface AssetUrlConverter {
  fun convertToFullURL(insertionUrlInfo: InsertionUrlInfo?, assets: List<Asset>): List<Asset>
}
