/*
 * @Keep enum with the single constant deprecated, which code shrinkers must not remove or rename.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PeriodType {
    deprecated
}
