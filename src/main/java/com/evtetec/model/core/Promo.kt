/*
 * Holds promo text, images and actions; the tap helpers read only the first inline action and
 * return null when there is none.
 */
package com.evtetec.model.core

import android.net.Uri

data class Promo(
    val title: String? = null,
    val body: String?,
    val footer: String?,
    val header: Image?,
    val background: Image?,
    val actions: Actions?,
) {
    fun tapAction(): Uri? {
        return actions?.inline?.firstOrNull()?.let { Uri.parse(it.action) }
    }

    fun tapTitle(): String? {
        return actions?.inline?.firstOrNull()?.title
    }
}
