package com.evtetec.id.android.lightbox

/**
 * On activity destruction [LightboxActivity.isPresenting] is cleared (async) on the UI thread.
 */
internal fun LightboxActivity.clearPresentingOnDestroy() {
    // Posted to the UI thread, so the flag clears after this call returns.
    runOnUiThread {
        LightboxActivity.isPresenting.set(false)
    }
}
