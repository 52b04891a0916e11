/*
 * Maps a photo to a deep-link Uri, or null for none.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import com.evtetec.model.core.Photo

fun interface PhotoDeepLinkFactory {
    operator fun invoke(photo: Photo): Uri?
}
