/*
 * Wraps URL text and, on construction, classifies it into an ImageSourceType by its scheme.
 */
package com.solrotix.model.common

data class ImageResource(
    val urlText: UrlText
) {
    /**
     * Source type taken from the scheme in front of "://" in the URL text.
     */
    val source: ImageSourceType = run {
        urlText.value
            .split("://")
            .takeIf { it.size == 2 }
            ?.let {
              Pair(it[0], it[1])
            } ?: Pair("", "")
    }
        .let { (scheme, _) ->
            if (scheme.startsWith(prefix = "iconfont", ignoreCase = true)) {
                ImageSourceType.ICON_FONT
            } else if (scheme.startsWith(prefix = "imagenamed", ignoreCase = true)) {
                ImageSourceType.IMAGE_NAMED
            } else {
                ImageSourceType.WEB
            }
        }

}
