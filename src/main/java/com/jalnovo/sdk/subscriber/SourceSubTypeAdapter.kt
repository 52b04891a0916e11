/*
 * Lets Moshi read a SourceSubType from a JSON string and write back its raw value.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SourceSubTypeAdapter {
    @FromJson
    fun deserialize(value: String): SourceSubType {
        return SourceSubType(value)
    }

    @ToJson
    fun serialize(value: SourceSubType): String {
        return value.value
    }
}
