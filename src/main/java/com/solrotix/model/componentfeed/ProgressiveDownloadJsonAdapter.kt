/*
 * Reads and writes ProgressiveDownload as a JSON object with a single href key, and hands the
 * string value to the String adapter from Moshi. fromJson skips unknown keys and keeps a mask of
 * whether href appeared. It then uses the plain constructor when href appeared, or the reflective
 * defaulting constructor, cached after first use, when it did not.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProgressiveDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressiveDownload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "href"
        )

    @Volatile
    private var constructorCache: Constructor<ProgressiveDownload>? = null

    override fun fromJson(reader: JsonReader): ProgressiveDownload {
        reader.beginObject()
        var href: String? = null
        // Bit 0 stays set until href is read, and a set bit tells the defaulting constructor to
        // use href's declared default.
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
        // -2 means bit 0 was cleared, so href was present, and an explicit JSON null stays null.
        // For {} the mask stays -1 and the reflective path runs.
        if (mask == -2) {
            return ProgressiveDownload(
                href = href
            )
        } else {
            // The lookup signature is the href type, then the int mask, then the marker; any other
            // shape makes getDeclaredConstructor throw.
            val localConstructor = this.constructorCache
                ?: ProgressiveDownload::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorCache = it }
            return localConstructor.newInstance(
                href,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value; otherwise href is written every time, even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ProgressiveDownload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(41, "GeneratedJsonAdapter(ProgressiveDownload)")
}
