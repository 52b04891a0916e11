/*
 * Converts InsertionPointContentTrackingEvent to and from a JSON object with the keys eventType
 * and trackingUrls, using a String adapter and a List<String> adapter from the given Moshi.
 * fromJson clears one mask bit for each key it reads. With both keys present it calls the
 * constructor directly; otherwise a reflective default-argument constructor, cached in
 * constructorRef, fills in the missing values. Explicit nulls are rejected for both fields, and
 * toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InsertionPointContentTrackingEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsertionPointContentTrackingEvent>() {

    /**
     * Index 0 is eventType and index 1 is trackingUrls, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventType", "trackingUrls")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventType")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "trackingUrls")

    @Volatile
    private var constructorRef: Constructor<InsertionPointContentTrackingEvent>? = null

    override fun fromJson(reader: JsonReader): InsertionPointContentTrackingEvent? =
        run {
            var eventType: String? = null
            var trackingUrls: List<String>? = null
            // Each cleared bit marks a property that was present in the JSON.
            var mask0 = -1

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> { reader.skipName(); reader.skipValue() }
                    0 -> {
                        eventType = stringAdapter.fromJson(reader)
                        if (eventType == null) throw Util.unexpectedNull("eventType", "eventType", reader)
                        mask0 = mask0 and 0xFFFFFFFE.toInt()
                    }
                    1 -> {
                        trackingUrls = listOfStringAdapter.fromJson(reader)
                        // A list that is present but null throws, while a missing key gets the
                        // empty default.
                        if (trackingUrls == null) {
                            throw Util.unexpectedNull("trackingUrls", "trackingUrls", reader)
                        }
                        mask0 = mask0 and 0xFFFFFFFD.toInt()
                    }
                }
            }
            reader.endObject()
            // Both keys clear bits 0 and 1: -1 and 0xFFFFFFFE and 0xFFFFFFFD gives 0xFFFFFFFC, and
            // both values were checked for null, so the casts hold.
            if (mask0 == 0xFFFFFFFC.toInt()) {
                InsertionPointContentTrackingEvent(
                    eventType = eventType as String,
                    trackingUrls = trackingUrls as List<String>,
                )
            } else {
                // For example, JSON with only eventType leaves the mask at 0xFFFFFFFE with bit 1
                // set, so the null trackingUrls becomes emptyList(); with no known key the mask
                // stays at -1 and both defaults apply.
                val local = constructorRef ?: InsertionPointContentTrackingEvent::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
                local.newInstance(eventType, trackingUrls, mask0, null)
            }
        }

    override fun toJson(writer: JsonWriter, value_: InsertionPointContentTrackingEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("trackingUrls")
        listOfStringAdapter.toJson(writer, value_.trackingUrls)
        writer.endObject()
    }

    /**
     * 56 matches the length of the resulting text.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("InsertionPointContentTrackingEvent").append(')')
    }
}
