/*
 * Maps SectionRefreshRules to and from a JSON object whose only recognised key is
 * eventsRefreshURL, and reads its string value through the String adapter from Moshi. Other keys
 * are skipped with their values. The mask built during reading decides between the direct
 * constructor and the defaulting constructor that is found by reflection and cached in a volatile
 * field.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SectionRefreshRulesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionRefreshRules>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventsRefreshURL")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eventsRefreshURL"
        )

    @Volatile
    private var constructorCache: Constructor<SectionRefreshRules>? = null

    override fun fromJson(reader: JsonReader): SectionRefreshRules {
        reader.beginObject()
        var eventsRefreshURL: String? = null
        // -1 means no key seen yet; reading eventsRefreshURL clears bit 0, and a duplicate key
        // just overwrites the value.
        var mask = -1
        loop@ while (reader.hasNext()) {
            val selection = reader.selectName(options)
            when (selection) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    eventsRefreshURL = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only once bit 0 is cleared, so present values, null included, go
        // straight into the constructor. An object without the key keeps the mask at -1, and the
        // property's default applies.
        if (mask == -2) {
            return SectionRefreshRules(
                eventsRefreshURL = eventsRefreshURL
            )
        } else {
            val localConstructor = this.constructorCache
                ?: SectionRefreshRules::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also { constructorCache = it }
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor which defaults to substitute.
            return localConstructor.newInstance(
                eventsRefreshURL,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws, so callers needing JSON null must wrap this adapter; eventsRefreshURL is
     * always written, even when null.
     */
    override fun toJson(writer: JsonWriter, value: SectionRefreshRules?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventsRefreshURL")
        stringAdapter.toJson(writer, value.eventsRefreshURL)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(41, "GeneratedJsonAdapter(SectionRefreshRules)")
}
