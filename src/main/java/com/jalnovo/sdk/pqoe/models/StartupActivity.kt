/*
 * Names startup stages as constants whose names @Keep preserves through code shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class StartupActivity {
    drmCertificateFetched,
    drmKeyFetched,
    fetched,
    initialized,
    masterFetched,
    preparing,
    ready,
    reattempt,
    requested,
    variantFetched,
}
