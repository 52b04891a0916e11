/*
 * Holds one marketing entry; every field is nullable, so absent values stay null.
 */
package com.evtetec.id.android

import androidx.annotation.Keep

@Keep
data class Marketing(
    val code: String?,
    val subscribed: Boolean?,
    val status: String?,
    val textID: String?
)
