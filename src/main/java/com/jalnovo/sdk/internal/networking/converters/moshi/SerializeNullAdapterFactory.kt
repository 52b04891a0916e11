/*
 * Wraps every adapter resolved after this factory so that a null value is written as JSON null
 * even when the writer is set to omit nulls. Since create never returns null, each type lookup
 * passes through here and is handed to the next matching adapter. Non-null values and all reading
 * go to that delegate unchanged.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.lang.reflect.Type

internal class SerializeNullAdapterFactory : JsonAdapter.Factory {
    override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
    ): JsonAdapter<*> {
        return object : JsonAdapter<Any?>() {
            private val delegateAdapter: JsonAdapter<Any?> =
                    moshi.nextAdapter(this@SerializeNullAdapterFactory, type, annotations)

            @FromJson
            override fun fromJson(reader: JsonReader): Any? {
                return delegateAdapter.fromJson(reader)
            }

            @ToJson
            override fun toJson(writer: JsonWriter, value: Any?) {
                if (value == null) {
                    // Set serializeNulls, then set it back to its original value when we are done.
                    val oldSerializesNulls = writer.serializeNulls
                    writer.serializeNulls = true
                    // The finally block restores the caller's setting even if the delegate throws,
                    // so later values keep their usual null handling.
                    try {
                        return delegateAdapter.toJson(writer, value)
                    } finally {
                        writer.serializeNulls = oldSerializesNulls
                    }
                } else{
                    return delegateAdapter.toJson(writer, value)
                }
            }

        }
    }
}
