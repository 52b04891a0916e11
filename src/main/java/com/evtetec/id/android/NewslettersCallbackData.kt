/*
 * Callback payload for newsletter calls that adds an optional result to the shared success and
 * error fields.
 */
package com.evtetec.id.android

import androidx.annotation.Keep

@Keep
data class NewslettersCallbackData(
    override val success: Boolean,
    override val error: OneIDError? = null,
    val result: NewslettersResult? = null)
    : OneIDCallbackData(success, error)
