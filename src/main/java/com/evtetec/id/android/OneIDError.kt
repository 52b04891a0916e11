package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * An error reported to a [OneIDCallback]: a code callers match on, a readable message and the
 * throwable behind it, if any.
 */
@Keep
data class OneIDError(
    val code: String,
    val message: String?,
    val throwable: Throwable? = null
)
