package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Ad insertion types.
 */
@Keep
enum class AdInsertionType
{
    // The constant names are the exact strings used when these values are serialized.
    none,
    sgai,
    ssai,
    pause;
}
