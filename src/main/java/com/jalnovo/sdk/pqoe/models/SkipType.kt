/*
 * Lists the kinds of skip; @Keep preserves the constant names through code shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class SkipType {
    skipGeneral,
    skipIntro,
    skipRecap,
    unknown,
}
