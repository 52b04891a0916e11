/*
 * Converts SubscriptionClientConfiguration to and from JSON objects with the keys baseUrl,
 * endpoints and extras. Each value goes to a nested adapter that is taken from the supplied Moshi
 * once, at construction. fromJson accepts the keys in any order and records in a bitmask which
 * ones appeared. If all three appeared it calls the primary constructor; otherwise it uses a
 * cached reflective constructor that fills in the Kotlin defaults. headers is never read or
 * written, so a parsed object always has its default headers, and toJson writes all three keys on
 * every call.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionClientConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionClientConfiguration>() {
    /**
     * Order matters here: selectName returns 0, 1 or 2 by position, matching the branches in
     * fromJson. headers is not listed, so a JSON headers key is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl",
        "endpoints",
        "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseUrl")

    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> =
        moshi.adapter(Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Link::class.java
            ),
            emptySet(), "endpoints")

    private val subscriptionClientExtrasAdapter: JsonAdapter<SubscriptionClientExtras> =
        moshi.adapter(SubscriptionClientExtras::class.java, emptySet(), "extras")

    /**
     * Caches Kotlin's defaults-filling constructor. Concurrent first calls may each look it up,
     * and any of them may store its result; each result refers to the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionClientConfiguration>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SubscriptionClientConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionClientConfiguration {
        var baseUrl: String? = null
        var endpoints: Map<String, Link>? = null
        var extras: SubscriptionClientExtras? = null
        // A set bit means the field was not seen and takes its default: bit 0 is baseUrl, bit 1
        // endpoints, bit 2 extras and bit 3 headers. The value -1 starts with every bit set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    // A present key whose nested adapter yields null raises an error naming the
                    // field and the reader path; it does not fall back to the default. If a key
                    // repeats, the later value overwrites the earlier one.
                    if (baseUrl == null) {
                        throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endpoints = mapOfStringLinkAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw Util.unexpectedNull("endpoints", "endpoints", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    extras = subscriptionClientExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.unexpectedNull("extras", "extras", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were cleared, so all three keys were present. Bit 3 stays
        // set because headers is never read, and the direct call gives headers its default anyway.
        if (mask0 == 0xfffffff8.toInt()) {
            return SubscriptionClientConfiguration(
                baseUrl = baseUrl as String,
                endpoints = endpoints as Map<String, Link>,
                extras = extras as SubscriptionClientExtras
            )
        } else {
            // Example: JSON holding only baseUrl leaves mask0 at 0xfffffffe, so endpoints, extras
            // and headers get their defaults. The nulls passed for those arguments are ignored
            // because their mask bits are set.
            val localConstructor: Constructor<SubscriptionClientConfiguration> = constructorRef ?: SubscriptionClientConfiguration::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
                SubscriptionClientExtras::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(baseUrl, endpoints, extras, null,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionClientConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        subscriptionClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
