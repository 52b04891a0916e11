/*
 * Converts SubscriptionClientExtras to and from a JSON object with the single key
 * getSubscriptionsRegionalEndpoints. Its value is a string-to-string map handled by an adapter
 * from the supplied Moshi. fromJson records in a one-bit mask whether the key appeared. If it did
 * not, fromJson builds the object through a cached reflective constructor so that the empty-map
 * default applies. toJson always writes the key, even when the map is empty.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionClientExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionClientExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "getSubscriptionsRegionalEndpoints"
    )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "getSubscriptionsRegionalEndpoints")

    @Volatile
    private var constructorRef: Constructor<SubscriptionClientExtras>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SubscriptionClientExtras").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionClientExtras {
        var getSubscriptionsRegionalEndpoints: Map<String, String>? = null
        // Bit 0 set means the map was absent. After the loop, 0xfffffffe means the map was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    getSubscriptionsRegionalEndpoints = mapOfStringStringAdapter.fromJson(reader)
                    // A null from the map adapter is an error, not a request for the empty
                    // default.
                    if (getSubscriptionsRegionalEndpoints == null) {
                        throw Util.unexpectedNull("getSubscriptionsRegionalEndpoints", "getSubscriptionsRegionalEndpoints",
                            reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return SubscriptionClientExtras(
                getSubscriptionsRegionalEndpoints = getSubscriptionsRegionalEndpoints as Map<String, String>
            )
        } else {
            // Reached for input such as {} or an object holding only unknown keys. mask0 stays -1,
            // and Kotlin's defaults constructor substitutes emptyMap(). The constructor reference
            // is cached after the first lookup.
            val localConstructor: Constructor<SubscriptionClientExtras> = constructorRef ?: SubscriptionClientExtras::class.java.getDeclaredConstructor(Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                getSubscriptionsRegionalEndpoints,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionClientExtras?) {
        // To accept null values, wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("getSubscriptionsRegionalEndpoints")
        mapOfStringStringAdapter.toJson(writer, value_.getSubscriptionsRegionalEndpoints)
        writer.endObject()
    }
}
