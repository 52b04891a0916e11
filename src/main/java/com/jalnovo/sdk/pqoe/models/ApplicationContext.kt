package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Specifies a player context which metrics are relayed from PQOE
 */
@Keep
enum class ApplicationContext {
    /**
     * Lowercase constant names match the text sent and received.
     */
    ad,
    player
}
