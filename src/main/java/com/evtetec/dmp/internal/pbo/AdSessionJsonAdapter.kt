package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdSessionJsonAdapter(moshi: Moshi) : JsonAdapter<AdSession>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "getPodUrl",
        "programRolloverUrl", "getPauseUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "getPodUrl")

    @Volatile
    private var constructorRef: Constructor<AdSession>? = null

    /**
     * Capacity 31 is the exact length of the built string.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("AdSession").append(')')
        }

    override fun fromJson(reader: JsonReader): AdSession = reader.run {
        var id: String? = null
        var getPodUrl: String? = null
        var programRolloverUrl: String? = null
        var getPauseUrl: String? = null
        // A cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        // The object must be opened before iterating names and closed after, or the reader state
        // is invalid.
        beginObject()
        while (hasNext()) {
            // Index order matches the names in options: 0 id, 1 getPodUrl, 2 programRolloverUrl, 3
            // getPauseUrl.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("id", "id", this)
                    // id is non-null, so an explicit JSON null throws instead of falling back to
                    // the empty default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    getPodUrl = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    programRolloverUrl = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    getPauseUrl = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        endObject()

        // 0xFFFFFFF0 means all four low bits were cleared, i.e. every property was read.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // Every property was present, so the primary constructor can be used.
            @Suppress("UNCHECKED_CAST")
            return AdSession(
                id = id as String,
                getPodUrl = getPodUrl,
                programRolloverUrl = programRolloverUrl,
                getPauseUrl = getPauseUrl,
            )
        } else {
            // Some properties are missing; the defaults constructor fills them in from the mask.
            val localConstructor: Constructor<AdSession> = this@AdSessionJsonAdapter.constructorRef
                ?: (AdSession::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached after the first reflective lookup; a race only repeats the same
                    // lookup, so @Volatile suffices.
                    this@AdSessionJsonAdapter.constructorRef = it
                })

            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // e.g. mask 0xFFFFFFFE (only id read) gives the three URLs null.
            return localConstructor.newInstance(
                id,
                getPodUrl,
                programRolloverUrl,
                getPauseUrl,
                mask0,
                /*DefaultConstructorMarker*/null
            )}
    }

    override fun toJson(writer: JsonWriter, value_: AdSession?) {
        // Nulls are rejected here; callers needing null output must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // Every property is written, including nulls for the optional URLs, in a fixed order.
            beginObject()
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("getPodUrl")
            nullableStringAdapter.toJson(this, value_.getPodUrl)
            name("programRolloverUrl")
            nullableStringAdapter.toJson(this, value_.programRolloverUrl)
            name("getPauseUrl")
            nullableStringAdapter.toJson(this, value_.getPauseUrl)
            endObject()
        }
    }
}
