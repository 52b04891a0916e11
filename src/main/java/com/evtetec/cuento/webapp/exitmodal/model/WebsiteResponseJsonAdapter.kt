/*
 * Moshi JSON adapter that reads and writes WebsiteResponse. fromJson scans the object's keys and
 * keeps only "URL". If that key was seen, it calls the primary constructor. If not, it calls
 * Kotlin's default-arguments constructor, which is looked up by reflection and then cached. toJson
 * always writes the single URL key.
 */
package com.evtetec.cuento.webapp.exitmodal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class WebsiteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WebsiteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("URL")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WebsiteResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WebsiteResponse {
        reader.beginObject()
        var url: String? = null
        // Bitmask of parameters still to default. It starts with every bit set, and bit 0 is
        // cleared once URL is read. So {"URL":"a"} ends at -2, while {} stays at -1.
        var mask0 = -1
        while (reader.hasNext()) {
            val option = reader.selectName(this.options)
            when (option) {
                0 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means URL was present, even as JSON null, so the plain constructor is enough.
        if (mask0 == -2) {
            return WebsiteResponse(url)
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // Synthetic constructor that takes the mask and a marker; bit 0 set makes it use the
            // declared default for url.
            constructorRef = WebsiteResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            // Stored in the volatile field so later calls reuse it; two first calls at once may
            // both look it up.
            this.constructorRef = constructorRef
        }
        val instance = constructorRef!!.newInstance(url, mask0, null)
        return instance
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WebsiteResponse?) {
        // A null value is rejected here; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("URL")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebsiteResponse)"
}
