/*
 * Reads and writes EspnPageLoginResponse as a JSON object with an optional "url" key. fromJson
 * records in a bit mask whether "url" appeared. If it did, it calls the constructor directly. If
 * not, it goes through the cached reflective default-argument constructor. toJson writes the one
 * key, whose value may be null.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EspnPageLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EspnPageLoginResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    /**
     * This adapter is nullable, so "url": null is read as a null url instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<EspnPageLoginResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EspnPageLoginResponse").append(')') }

    override fun fromJson(reader: JsonReader): EspnPageLoginResponse {
        var url: String? = null
        // Bit 0 stands for url, the only constructor parameter. All bits set (-1) means nothing
        // has been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // This clears bit 0, giving 0xfffffffe, even when the value read is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both branches yield a null url when the key is missing, because the declared default is
        // null. Only the route differs.
        return if (mask0 == 0xfffffffe.toInt()) {
            EspnPageLoginResponse(
                url = url
            )
        } else {
            // The lookup is cached in constructorRef, so reflection runs once per adapter for
            // objects that lack "url".
            val localConstructor = constructorRef ?:
                    EspnPageLoginResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EspnPageLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
