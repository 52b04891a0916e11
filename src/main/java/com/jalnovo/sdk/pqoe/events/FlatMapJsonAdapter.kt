package com.jalnovo.sdk.pqoe.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.c
import com.squareup.moshi.w
import com.squareup.moshi.y
import okio.Buffer
import java.lang.reflect.Type

/**
 * Write-only adapter that emits an event as one flat JSON object.
 */
class FlatMapJsonAdapter(
    private val moshi: Moshi,
    private val type: Type
) : JsonAdapter<Any>() {

    // Writes whole-number doubles as longs, everything else as-is.
    private fun writeValue(writer: JsonWriter, key: String, value: Any?) {
        writer.j(key)

        when (value) {
            null -> writer.k()

            is Double -> {
                // A whole number such as 3.0 is written as 3, so integral values are not emitted
                // with a fractional part.
                if (value % 1.0 == 0.0) {
                    writer.value(value.toLong())
                } else {
                    writer.jsonValue(value)
                }
            }

            else -> writer.jsonValue(value)
        }
    }

    /**
     * Parsing is not supported; reading always yields null.
     */
    override fun fromJson(reader: JsonReader): Nothing? = null

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.k()
            return
        }

        // The outer object is opened before buffering so the inlined fields and the regular fields
        // land in the same object.
        writer.c()

        // Serialize with the regular adapter into a buffer, then re-emit its fields
        // into a single flat object, inlining the entries of the "qoe" map.
        val buffer = Buffer()
        val bufferWriter = y(buffer)
        // Copies the writer's setting so buffered output matches the outer writer.
        bufferWriter.g = writer.g

        // Serializes with the regular encoding of the type so the field names match the normal
        // encoding before flattening.
        moshi.adapter<Any>(type, c.a, null).toJson(bufferWriter, value)
        bufferWriter.close()

        val reader = w(buffer)
        reader.b()

        // Field order follows the buffered encoding; qoe entries appear where the qoe field stood.
        while (reader.g()) {
            val key = reader.l()

            when (key) {
                "qoe" -> {
                    val qoeValue = reader.v()
                    // A qoe value that is not a map, or is null, contributes no fields.
                    val qoeMap = qoeValue as? Map<*, *>
                    qoeMap?.forEach { (qoeKey, qoeObj) ->
                        val k = qoeKey as String
                        val v = qoeObj
                        writeValue(writer, k, v)
                    }
                }
                else -> {
                    val nestedValue = reader.v()
                    writeValue(writer, key, nestedValue)
                }
            }
        }

        reader.e()
        writer.g()
    }
}
