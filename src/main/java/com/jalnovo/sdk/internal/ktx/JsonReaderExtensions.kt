package com.jalnovo.sdk.internal.ktx

import com.squareup.moshi.JsonReader

/**
 * Whether the next value is a JSON null; the reader is not moved.
 */
internal fun JsonReader.nextValueIsNull(): Boolean = peek() == JsonReader.Token.NULL

/**
 * The next value as a number when it is one (a whole number as a Long, any other as a Double);
 * otherwise null, and the reader is not moved.
 */
internal fun JsonReader.tryGetValueAsNumber(): Number? =
    if (peek() == JsonReader.Token.NUMBER) nextString().let { it.toLongOrNull() ?: it.toDouble() } else null
