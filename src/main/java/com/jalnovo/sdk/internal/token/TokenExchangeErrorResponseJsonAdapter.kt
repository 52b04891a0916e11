/*
 * Reads and writes TokenExchangeErrorResponse, recording in a bit mask which fields the JSON
 * supplied. With both present the primary constructor is called directly; otherwise a defaults
 * constructor, found by reflection once and cached, fills the missing ones. toJson always writes
 * both fields.
 */
package com.jalnovo.sdk.internal.token

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TokenExchangeErrorResponse].
 */
internal class TokenExchangeErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenExchangeErrorResponse>() {

    /**
     * Indexes 0 and 1 match the when branches and mask bits 1 and 2.
     */
    private val options = JsonReader.Options.of("error",
            "error_description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "error_description")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TokenExchangeErrorResponse>? = null

    public override fun toString(): String = StringBuilderHelper.appendWithCapacity(48, "GeneratedJsonAdapter(TokenExchangeErrorResponse)", "toString(...)")

    public override fun fromJson(reader: JsonReader): TokenExchangeErrorResponse {
        var error: String? = null
        var error_description: String? = null
        // Starts with all bits set; each cleared bit marks a field read from JSON, and set bits
        // tell the defaults constructor which parameters to fill.
        var mask_0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                  error = stringAdapter.fromJson(reader)
                  if (error == null) {
                      // error may be absent, but not an explicit null.
                      throw Util.unexpectedNull("error", "error", reader)
                  }
                  mask_0 = mask_0 and 1.inv()
                }
                1 -> {
                  error_description = nullableStringAdapter.fromJson(reader)
                  mask_0 = mask_0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is all bits with the low two cleared, so both fields were read; reading only
        // error gives -2 and takes the other branch.
        if (mask_0 == 0xfffffffc.toInt()) {
            return TokenExchangeErrorResponse(
                error = error as String,
                error_description = error_description
            )
        } else {
            // Missing fields take their defaults through the synthetic constructor
            val localConstructorRef = this.constructorRef
                    ?: TokenExchangeErrorResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter; e.g. with mask -3, error was not read,
            // so its default empty string replaces the null passed.
            return localConstructorRef.newInstance(
                error,
                error_description,
                mask_0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TokenExchangeErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value_.error_description)
        writer.endObject()
    }
}
