/*
 * Converts between JSON objects and Footer, reading or writing the single buttons key through a
 * List<Button> adapter obtained from Moshi. Reading skips every other key and records in a one-bit
 * mask whether buttons appeared. It passes that mask to Footer's default-argument constructor,
 * which is looked up reflectively once and cached.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class FooterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Footer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buttons")

    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java),
            emptySet(), "buttons")

    @Volatile
    private var constructorRef: Constructor<Footer>? = null

    override fun fromJson(reader: JsonReader): Footer {
        // Bit 0 stays set when buttons is absent, so the constructor applies its default. Reading
        // "buttons": null clears the bit (0xfffffffe), and null is then passed explicitly; both
        // cases end with null.
        var mask0 = -1
        var buttons: List<Button>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        val localConstructorRef = this.constructorRef ?: Footer::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            // Caches the reflective constructor so later reads skip the lookup.
            this.constructorRef = it
        }
        return localConstructorRef.newInstance(
                buttons,
                mask0,
                /* DefaultConstructorMarker */ null)
    }

    /**
     * Always writes the buttons key; a null list goes through the nullable adapter, so its
     * presence in the output follows serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value_: Footer?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("Footer").append(')') }
}
