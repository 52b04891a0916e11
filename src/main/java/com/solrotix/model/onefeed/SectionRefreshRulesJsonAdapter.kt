/*
 * Reads and writes SectionRefreshRules as a JSON object with one eventsRefreshURL string. While
 * reading, a bitmask records whether that key appeared. The mask goes to a constructor found by
 * reflection on first use and reused afterwards. Writing requires a non-null value and emits the
 * single key even when its string is null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionRefreshRulesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionRefreshRules>() {
    /**
     * Names match exactly, so a differently cased key such as eventsRefreshUrl falls to the -1
     * branch and is ignored.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventsRefreshURL")

    private val nullableStringAdapter: JsonAdapter<String?> =
	  moshi.adapter(String::class.java, emptySet(), "eventsRefreshURL")

    @Volatile
    private var constructorRef: Constructor<SectionRefreshRules>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SectionRefreshRules)"

    override fun fromJson(reader: JsonReader): SectionRefreshRules {
        var eventsRefreshURL: String? = null
        // Set bits tell the synthetic constructor to use the parameter's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventsRefreshURL = nullableStringAdapter.fromJson(reader)
                    // -1 becomes -2. The cleared bit 0 says the key was present, so an explicit
                    // null is passed as given.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the cache is empty, the constructor is looked up and stored. Concurrent first calls
        // may each look it up, with the same result.
        val localConstructor: Constructor<SectionRefreshRules> =
            constructorRef ?: SectionRefreshRules::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
              eventsRefreshURL,
              mask0,
              null
            )
    }

    override fun toJson(writer: JsonWriter, value: SectionRefreshRules?) {
        // Nullable values must be wrapped with nullSafe before reaching this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eventsRefreshURL")
        nullableStringAdapter.toJson(writer, value.eventsRefreshURL)
        writer.endObject()
    }
}
