/*
 * Reads and writes EspnBetResponse as a JSON object with one "Content" array, handing the list
 * itself to a Moshi list-of-Content adapter. fromJson records in a bitmask which parameters
 * appeared and picks the constructor from it. toJson writes the same capital-C key, so its output
 * reads back unchanged.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EspnBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EspnBetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Content")

    private val contentAdapter: JsonAdapter<List<Content>> = moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java),
        emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<EspnBetResponse>? = null

    override fun fromJson(reader: JsonReader): EspnBetResponse {
        var content: List<Content>? = null
        // Set bits mark parameters not yet read, and starting from -1 all bits are set; reading
        // Content clears bit 0, giving -1 and 0xfffffffe = -2, the value checked after endObject.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, so content is non-null whenever bit 0 has been
                    // cleared.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "Content", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If Content never appeared, the mask stays -1 and goes to the defaults constructor, whose
        // set bit makes Kotlin use the parameter's default; that constructor is looked up once and
        // kept in constructorRef.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            EspnBetResponse(
                content = content as List<Content>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            EspnBetResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EspnBetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EspnBetResponse").append(')') }
}
