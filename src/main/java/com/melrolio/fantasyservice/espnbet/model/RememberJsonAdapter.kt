/*
 * Reads and writes Remember as a JSON object with the keys analyticsKey and text, skipping any
 * other key. fromJson tracks in a bit mask whether analyticsKey appeared. If it did, the primary
 * constructor is called. If not, Kotlin's synthetic default-argument constructor is found by
 * reflection and cached, and the mask tells it to use the default for analyticsKey. toJson always
 * writes both keys in a fixed order.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RememberJsonAdapter(moshi: Moshi) : JsonAdapter<Remember>() {

    private val options: JsonReader.Options = JsonReader.Options.of("analyticsKey", "text")

    private val analyticsKeyAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "analyticsKey")

    private val textAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "text")

    @Volatile private var cachedConstructor: Constructor<Remember>? = null

    override fun fromJson(reader: JsonReader): Remember? {
        var analyticsKey: String? = null
        var text: String? = null
        // All bits set means every defaulted parameter is absent, and bit 0 stands for
        // analyticsKey.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    analyticsKey = analyticsKeyAdapter.fromJson(reader)
                    // Marks analyticsKey as present so the primary constructor can be used
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                // A JSON null for text fails here at once, while a missing text fails only after
                // the whole object is read.
                1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        // Example: {"analyticsKey":null,"text":"hi"} leaves the mask at -2 and takes this path
        // with a null key, while {"text":"hi"} keeps -1 and falls through.
        if (mask == 0xFFFFFFFE.toInt()) {
            return Remember(analyticsKey, text ?: throw Util.missingProperty("text", "text", reader))
        }
        // The reflective lookup is kept in the volatile field so that later calls, from any
        // thread, can reuse it.
        val constructor = this.cachedConstructor
                ?: Remember::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
        val instance = constructor.newInstance(
                analyticsKey,
                text ?: throw Util.missingProperty("text", "text", reader),
                mask,
                null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: Remember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analyticsKey")
        this.analyticsKeyAdapter.toJson(writer, value_.analyticsKey)
        writer.name("text")
        this.textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(Remember)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Remember").append(')')
    }
}
