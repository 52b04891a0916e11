/*
 * Enumerates app areas; @Keep shields these constants from shrinking and renaming.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class ApplicationContext {
    player,
    account,
    login,
    onboarding,
    ad
}
