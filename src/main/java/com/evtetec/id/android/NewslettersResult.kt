/*
 * Carries the nullable string list that NewslettersCallbackData exposes as its result.
 */
package com.evtetec.id.android

import androidx.annotation.Keep

@Keep
data class NewslettersResult(val data: List<String>?)
