/*
 * Converts ProgressiveDownload to and from a JSON object holding a single href string. fromJson
 * tracks in bit 0 of a mask whether href was present. It then builds the object through a
 * reflective constructor that also takes the mask and a marker, found once and cached in a
 * volatile field. toJson throws on a null ProgressiveDownload and otherwise writes href, null or
 * not.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProgressiveDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressiveDownload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val nullableStringAdapter: JsonAdapter<String?> =
	  moshi.adapter(String::class.java, emptySet(), "href")

    @Volatile
    private var constructorRef: Constructor<ProgressiveDownload>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProgressiveDownload)"

    override fun fromJson(reader: JsonReader): ProgressiveDownload {
        var href: String? = null
        // Set bits tell the synthetic constructor to use the parameter's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    // Bit 0 cleared (-1 becomes -2) means href was present, so an explicit JSON
                    // null is passed through as given instead of falling back to the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Any key other than href is discarded with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is String, the Int mask and the marker type, and newInstance passes null
        // in the marker slot.
        val localConstructor: Constructor<ProgressiveDownload> =
            constructorRef ?: ProgressiveDownload::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
              href,
              mask0,
              null
            )
    }

    override fun toJson(writer: JsonWriter, value: ProgressiveDownload?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
