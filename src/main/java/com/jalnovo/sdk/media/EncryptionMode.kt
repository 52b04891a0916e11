package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Encryption mode of the requested media.
 */
@Keep
enum class EncryptionMode {
    /**
     * Constants are lowercase, so their names are the exact strings that start a scenario, such as
     * "ctr-regular".
     */
    ctr
}
