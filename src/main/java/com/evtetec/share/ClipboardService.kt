package com.evtetec.share

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager

class ClipboardService(private val application: Application) {

    /**
     * Looked up on every access rather than cached; null when the service is unavailable, in which
     * case copying is silently skipped.
     */
    private val clipboard: ClipboardManager?
        get() = application.getSystemService(ClipboardManager::class.java)

    /**
     * Copy data to [android.content.ClipboardManager]
     *
     * @param clipData clip data to be added to the clipboard
     */
    fun copyDataToClipboard(clipData: ClipData) {
        clipboard?.setPrimaryClip(clipData)
    }
}
