/*
 * The two ways an interstitial can be inserted, named sgai and ssai.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class InterstitialInsertionType {

    sgai,

    ssai
}
