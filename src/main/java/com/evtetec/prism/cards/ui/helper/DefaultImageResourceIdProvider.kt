/*
 * Fallback image lookup that returns null for every image name.
 */
package com.evtetec.prism.cards.ui.helper

internal class DefaultImageResourceIdProvider : ImageResourceIdProvider {

    override fun imageId(imageName: String): Int? {
        return null
    }
}
