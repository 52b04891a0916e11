package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * The data handed to a [OneIDCallback]; a failed call has success false and usually an error.
 */
@Keep
open class OneIDCallbackData(
    open val success: Boolean,
    open val error: OneIDError? = null
)
