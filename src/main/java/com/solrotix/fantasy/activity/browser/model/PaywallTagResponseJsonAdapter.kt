/*
 * Reads and writes PaywallTagResponse as a JSON object with one optional "tag" string. fromJson
 * records in a bitmask whether tag was present and builds the value either directly or through the
 * reflectively found defaults constructor. toJson always writes the tag key.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaywallTagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallTagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag")

    private val tagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<PaywallTagResponse>? = null

    override fun fromJson(reader: JsonReader): PaywallTagResponse {
        var tag: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and still clears bit 0, so an explicit null
                    // counts as present and is passed straight to the constructor.
                    tag = tagAdapter.fromJson(reader)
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
        // A tag key gives -1 and 0xfffffffe = -2, which takes the direct call; with no tag key the
        // mask stays -1 and the defaults constructor applies tag's default of null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PaywallTagResponse(
                tag = tag
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            PaywallTagResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                tag,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaywallTagResponse?) {
        if (value_ == null) {
            // Null responses are rejected here; the message points to nullSafe() for writing them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaywallTagResponse").append(')') }
}
