/*
 * Looks up an Int id for an image name, where null means no id.
 */
package com.evtetec.prism.cards.ui.helper

interface ImageResourceIdProvider {

    fun imageId(imageName: String): Int?
}
