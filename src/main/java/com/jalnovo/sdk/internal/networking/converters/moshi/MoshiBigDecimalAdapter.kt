/*
 * Reads BigDecimal values from JSON strings or numbers, turning unparseable text or any other
 * token into zero, and writes them back through the writer's number output.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class MoshiBigDecimalAdapter : JsonAdapter<BigDecimal>() {

    @FromJson
    override fun fromJson(reader: JsonReader) = when (reader.peek()) {
        JsonReader.Token.STRING, JsonReader.Token.NUMBER -> try {
            // nextString yields a number token's text, so both "1.50" and 1.50 become BigDecimal
            // 1.50, keeping scale 2.
            BigDecimal(reader.nextString())
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
        else -> {
            reader.skipValue()
            BigDecimal.ZERO
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value)
    }
}
