/*
 * Lists the partner values; @Keep stops code shrinking from removing or renaming the constants.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class Partner {
    disney, espn, launchpad, star
}
