/*
 * Models a deep link as either an id or a URL.
 */
package com.solrotix.articleviewer.data

sealed class DeepLinkSource {
    data class DeepLinkId(val id: String) : DeepLinkSource()

    data class DeepLinkUrl(val url: String) : DeepLinkSource()
}
