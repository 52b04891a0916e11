/*
 * Reads through delegateAdapter, while writing converts the value to a map with nulls kept,
 * removes null entries only for keys in nonNullableFields and writes the map with elementAdapter.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class SerializeAsNullAdapter : JsonAdapter<Any>() {
    /**
     * These must all be assigned before use, because toJson reads three of them and fromJson reads
     * delegateAdapter.
     */
    lateinit var elementAdapter: JsonAdapter<Any>
    lateinit var delegateAdapter: JsonAdapter<Any>
    lateinit var delegateAdapterWithNulls: JsonAdapter<Any>
    lateinit var nonNullableFields: List<String>

    @FromJson
    override fun fromJson(reader: JsonReader): Any? {
        return delegateAdapter.fromJson(reader)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Any?) {
        val parsedObj = delegateAdapterWithNulls.toJsonValue(value) as MutableMap<String, Any?>
        // With nonNullableFields ["a"], the map {a=null, b=null} becomes {b=null}.
        nonNullableFields.forEach { key ->
            if (parsedObj[key] == null) {
                parsedObj.remove(key)
            }
        }
        elementAdapter.toJson(writer, parsedObj)
    }
}
