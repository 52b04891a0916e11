/*
 * Carries an optional region for reconnecting, mapped to JSON.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter=true)
public data class ReconnectData(val region: String?)
