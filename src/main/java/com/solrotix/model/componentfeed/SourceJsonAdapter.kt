/*
 * Reads and writes Source as a JSON object with one href key, and reads the value with the String
 * adapter from Moshi. Unrecognised keys are skipped. A mask shows whether href was read, which
 * picks the direct constructor or the reflective defaulting constructor that is cached after its
 * first lookup.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Source>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "href"
        )

    @Volatile
    private var constructorCache: Constructor<Source>? = null

    override fun fromJson(reader: JsonReader): Source {
        reader.beginObject()
        var href: String? = null
        // Reading href clears bit 0; while the bit stays set, the defaulting constructor supplies
        // href's default.
        var mask = -1
        loop@ while (reader.hasNext()) {
            val selection = reader.selectName(options)
            when (selection) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    href = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -2 means href was present, so its value, even JSON null, is used as is; {} keeps -1 and
        // goes the reflective way.
        if (mask == -2) {
            return Source(
                href = href
            )
        } else {
            val localConstructor = this.constructorCache
                ?: Source::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorCache = it }
            // The null argument fills the marker slot that the synthetic constructor signature
            // requires.
            return localConstructor.newInstance(
                href,
                mask,
                null
            )
        }
    }

    /**
     * A null Source throws; otherwise href is written even if it is null.
     */
    override fun toJson(writer: JsonWriter, value: Source?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(28, "GeneratedJsonAdapter(Source)")
}
