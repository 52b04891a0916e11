package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes GetPodsQos.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
internal class GetPodsQosJsonAdapter(moshi: Moshi) : JsonAdapter<GetPodsQos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responseCode", "errorMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "responseCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    @Volatile
    private var constructorRef: Constructor<GetPodsQos>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetPodsQos)"

    override fun fromJson(reader: JsonReader): GetPodsQos {
        var responseCode: Int? = 0
        var errorMessage: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCode", "responseCode", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return GetPodsQos(
                responseCode = responseCode as Int,
                errorMessage = errorMessage
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<GetPodsQos> = this.constructorRef
                ?: GetPodsQos::class.java.getDeclaredConstructor(
                    java.lang.Integer.TYPE,
                    String::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                responseCode,
                errorMessage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPodsQos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseCode")
        intAdapter.toJson(writer, value_.responseCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
