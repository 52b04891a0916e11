/*
 * Serializes an event as one flat JSON object. It first writes the value with Moshi's regular
 * adapter into an in-memory buffer. It then reads that JSON back field by field and re-emits each
 * field onto the real writer, expanding qoe so its entries become top-level keys and writing whole
 * numbers without a fraction.
 */
package com.jalnovo.sdk.pqoe.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okio.Buffer
import java.lang.reflect.Type

class FlatMapJsonAdapter(
    private val moshi: Moshi,
    private val type: Type
) : JsonAdapter<Any>() {

    // Writes whole-number doubles as longs, everything else as-is.
    private fun writeValue(writer: JsonWriter, key: String, value: Any?) {
        writer.name(key)

        when (value) {
            null -> writer.nullValue()

            is Double -> {
                // Numbers read back through readJsonValue arrive as Double, so a field holding 5
                // would otherwise be written as 5.0. Since 5.0 % 1.0 is 0.0, it is written as 5,
                // while 2.5 keeps its fraction.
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
     * Always returns null without reading, so this adapter only writes.
     */
    override fun fromJson(reader: JsonReader): Nothing? = null

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        // Serialize with the regular adapter into a buffer, then re-emit its fields
        // into a single flat object, inlining the entries of the "qoe" map.
        val buffer = Buffer()
        val bufferWriter = JsonWriter.of(buffer)
        // Copies the outer writer's null setting, so null fields are kept in the buffer only when
        // the outer writer would emit them.
        bufferWriter.serializeNulls = writer.serializeNulls

        moshi.adapter<Any>(type, Util.NO_ANNOTATIONS, null).toJson(bufferWriter, value)
        bufferWriter.close()

        val reader = JsonReader.of(buffer)
        // The regular adapter's output must be a JSON object, since beginObject requires one.
        reader.beginObject()

        while (reader.hasNext()) {
            val key = reader.nextName()

            when (key) {
                "qoe" -> {
                    val qoeValue = reader.readJsonValue()
                    // If qoe is null or not an object, the cast gives null and the qoe key is left
                    // out entirely.
                    val qoeMap = qoeValue as? Map<*, *>
                    qoeMap?.forEach { (qoeKey, qoeObj) ->
                        val k = qoeKey as String
                        val v = qoeObj
                        writeValue(writer, k, v)
                    }
                }
                else -> {
                    val nestedValue = reader.readJsonValue()
                    writeValue(writer, key, nestedValue)
                }
            }
        }

        reader.endObject()
        writer.endObject()
    }
}
