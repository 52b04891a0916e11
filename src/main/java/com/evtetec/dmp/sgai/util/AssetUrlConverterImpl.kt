/*
 * Resolves each asset's stream URI against the insertion base URL and adds the insertion query
 * parameters, returning copies of the assets it changes.
 */
package com.evtetec.dmp.sgai.util

import android.net.Uri
import com.evtetec.dmp.sgai.amp.Asset
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo

class AssetUrlConverterImpl: AssetUrlConverter {
  override fun convertToFullURL(insertionUrlInfo: InsertionUrlInfo?, assets: List<Asset>): List<Asset> {
    // Without insertion info or a base, the list is returned as given.
    val baseUriString = insertionUrlInfo?.base ?: return assets

    val baseURI = Uri.parse(baseUriString) ?: return assets

    return assets.map { asset ->
      if (asset.stream.path.isNullOrEmpty()) {
        asset
      } else {
        val path = asset.stream.path!!
        // Relative paths are appended to the base with leading slashes removed, while absolute
        // streams keep their own URI.
        val url = if (!asset.stream.isAbsolute) {
          baseURI.buildUpon()
            .appendEncodedPath(path.trimStart('/'))
        } else {
          // Both branches merge queries: a stream query a=1 with params ?b=2 gives a=1&b=2, and if
          // both are empty the query is cleared.
          asset.stream.buildUpon()
        }.encodedQuery(
          listOfNotNull(asset.stream.encodedQuery, insertionUrlInfo.queryParams?.trimStart('?'))
            .filter { it.isNotEmpty() }.joinToString("&").ifEmpty { null }
        ).build()
        asset.copy(stream = url)
      }
    }
  }
}
