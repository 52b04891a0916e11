package com.jalnovo.sdk.internal.ktx

import com.squareup.moshi.JsonReader

/**
 * Whether the next value is a JSON null; the reader is not moved.
 */
internal fun JsonReader.nextValueIsNull(): Boolean = peek() == JsonReader.Token.NULL
