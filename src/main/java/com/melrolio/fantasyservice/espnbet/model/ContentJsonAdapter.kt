/*
 * Reads and writes Content's single customProperties field with Moshi and hands the nested object
 * to the CustomProperties adapter that Moshi provides. Because that field has a default, fromJson
 * records whether its key was seen in mask0. It uses the plain constructor when the key was seen,
 * and otherwise a defaults constructor found by reflection and cached.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A Kotlin codegen [JsonAdapter] for [Content].
 */
public class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customProperties")

    private val customPropertiesAdapter: JsonAdapter<CustomProperties> =
            moshi.adapter(CustomProperties::class.java, emptySet(), "customProperties")

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    /**
     * 29 is the length of "GeneratedJsonAdapter(Content)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }

    override fun fromJson(reader: JsonReader): Content {
        var customProperties: CustomProperties? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check: an explicit JSON null is kept as null and still
                    // counts as present.
                    customProperties = customPropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key appeared. An object without it keeps
        // mask0 at -1 and goes to the constructor below.
        if (mask0 == (0xfffffffe).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Content(
                    customProperties = customProperties
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Content> = this.constructorRef ?:
                Content::class.java.getDeclaredConstructor(CustomProperties::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bit 0 still set tells the synthetic constructor to ignore the null passed for
        // customProperties and apply Content's default. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
                customProperties,
                mask0,
                null
        )
    }

    /**
     * Always writes the "customProperties" name; a null value is then handled by the writer's null
     * policy.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customProperties")
        customPropertiesAdapter.toJson(writer, value_.customProperties)
        writer.endObject()
    }
}
