package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdSessionQosJsonAdapter(moshi: Moshi) : JsonAdapter<AdSessionQos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "responseCode",
        "hasSlugs", "errorMessage")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "responseCode")

    /**
     * The boxed Boolean type is used so JSON null maps to Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

    @Volatile
    private var constructorRef: Constructor<AdSessionQos>? = null

    /**
     * Capacity 34 equals the final string length.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AdSessionQos").append(')')
        }

    override fun fromJson(reader: JsonReader): AdSessionQos = reader.run {
        var id: String? = null
        // Starts at 0 rather than null so the default-path constructor receives a valid primitive.
        var responseCode: Int? = 0
        var hasSlugs: Boolean? = null
        var errorMessage: String? = null
        // A cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            // Indexes follow options: 0 id, 1 responseCode, 2 hasSlugs, 3 errorMessage.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // responseCode is a primitive Int; a JSON null throws rather than keeping the
                    // 0 default.
                    responseCode = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("responseCode", "responseCode", this)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    hasSlugs = nullableBooleanAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    errorMessage = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        endObject()

        // 0xFFFFFFF0 means all four properties were read, so no defaults are needed.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // Every property was present, so the primary constructor can be used.
            @Suppress("UNCHECKED_CAST")
            return AdSessionQos(
                id = id,
                responseCode = responseCode as Int,
                hasSlugs = hasSlugs,
                errorMessage = errorMessage,
            )
        } else {
            // Some properties are missing; the defaults constructor fills them in from the mask.
            val localConstructor: Constructor<AdSessionQos> =
                this@AdSessionQosJsonAdapter.constructorRef
                    ?: (AdSessionQos::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.java, Boolean::class.javaObjectType, String::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Reflection runs once; concurrent first calls may both look up the same
                        // constructor harmlessly.
                        this@AdSessionQosJsonAdapter.constructorRef = it
                    })

            // Unread properties take their defaults from the mask; e.g. only responseCode read
            // gives mask 0xFFFFFFFD and leaves id, hasSlugs and errorMessage null.
            return localConstructor.newInstance(
                id,
                responseCode,
                hasSlugs,
                errorMessage,
                mask0,
                /*DefaultConstructorMarker*/null
            )}
    }

    override fun toJson(writer: JsonWriter, value_: AdSessionQos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // All four fields are always written, with nulls emitted explicitly.
            beginObject()
            name("id")
            nullableStringAdapter.toJson(this, value_.id)
            name("responseCode")
            intAdapter.toJson(this, value_.responseCode)
            name("hasSlugs")
            nullableBooleanAdapter.toJson(this, value_.hasSlugs)
            name("errorMessage")
            nullableStringAdapter.toJson(this, value_.errorMessage)
            endObject()
        }
    }
}
