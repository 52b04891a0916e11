package com.evtetec.mediaplayer.extensions

import android.net.Uri
import com.solrotix.android.extensions.replaceQueryParam

const val VID_KEY = "vid"

/**
 * When given a replacement Cerebro Id, this will return a new Uri with URL parameter `vid`
 * replaced with the given id. If the given [cerebroId] is null or blank, it returns this instance.
 */
fun Uri.replaceVidWithCerebroId(cerebroId: String?): Uri {
    // Blank ids are treated like null, so a whitespace id leaves the vid parameter untouched.
    return if (cerebroId.isNullOrBlank()) {
        this
    } else {
        this.replaceQueryParam(VID_KEY, cerebroId)
    }
}
