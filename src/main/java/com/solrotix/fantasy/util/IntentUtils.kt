package com.solrotix.fantasy.util

import android.content.Intent

/**
 * An intent whose string extras are the map's entries, as a push message's data reaches the notification work.
 */
fun translateMapToIntent(extras: Map<String, String>): Intent {
    val intent = Intent()
    for ((key, value) in extras) {
        intent.putExtra(key, value)
    }
    return intent
}
