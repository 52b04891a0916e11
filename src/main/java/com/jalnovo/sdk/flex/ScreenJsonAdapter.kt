/*
 * Converts Screen to and from a JSON object with six keys. It uses one adapter for the two untyped
 * values, one shared by the three strings and one for the string map. fromJson rejects an explicit
 * null for any key and records in a bitmask which keys appeared. It builds Screen directly when
 * all six keys appeared and through a cached defaults constructor otherwise. toJson writes all six
 * keys in declaration order.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Screen>() {
    /**
     * selectName returns the position in this list, so 0 to 5 map to content through headers in
     * the when below; reordering the names requires reordering the branches and mask bits to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "screenType", "templateId",
            "initialFocus", "metricsData", "headers")

    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "screenType")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "headers")

    @Volatile
    private var constructorRef: Constructor<Screen>? = null

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Screen")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Screen? {
        var content: Any? = null
        var screenType: String? = null
        var templateId: String? = null
        var initialFocus: String? = null
        var metricsData: Any? = null
        var headers: Map<String, String>? = null
        // Each key clears its own bit when read, from 0x01 for content to 0x20 for headers, so any
        // bit still set marks a key absent from the input.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here through Util.unexpectedNull, which names
                    // the property and the reader path, rather than falling back to the default.
                    content = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                            reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    screenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenType",
                            "screenType", reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    templateId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
                            "templateId", reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    initialFocus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialFocus",
                            "initialFocus", reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    metricsData = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metricsData",
                            "metricsData", reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    headers = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers",
                            "headers", reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only content and screenType appear, mask is 0x03.inv(), not 0x3f.inv(), so
        // the else branch runs and the other four properties take Screen's declared defaults.
        return if (mask == 0x0000003f.inv()) {
            // These casts cannot fail: reaching this point means every bit was cleared, and each
            // bit is cleared only after a non-null value was assigned.
            Screen(
                content = content as Any,
                screenType = screenType as String,
                templateId = templateId as String,
                initialFocus = initialFocus as String,
                metricsData = metricsData as Any,
                headers = headers as Map<String, String>,
            )
        } else {
            // The constructor taking the six values plus the mask and marker is looked up once and
            // kept in the volatile field. The nulls passed for absent keys are replaced by
            // defaults wherever their mask bit is set.
            val localConstructor: Constructor<Screen> = this.constructorRef ?:
                    Screen::class.java.getDeclaredConstructor(Any::class.java, String::class.java,
                    String::class.java, String::class.java, Any::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                content, screenType, templateId,
                initialFocus, metricsData, headers,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Screen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        anyAdapter.toJson(writer, value_.content)
        writer.name("screenType")
        stringAdapter.toJson(writer, value_.screenType)
        writer.name("templateId")
        stringAdapter.toJson(writer, value_.templateId)
        writer.name("initialFocus")
        stringAdapter.toJson(writer, value_.initialFocus)
        writer.name("metricsData")
        anyAdapter.toJson(writer, value_.metricsData)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
