/*
 * Maps JSON to and from ExploreServiceClientDefinition. It reads baseUrl, endpoints and extras
 * through delegate adapters and leaves out the transient headers. Each key found clears one bit of
 * an int mask. A mask of -8 means all three keys were present and calls the plain constructor. Any
 * other mask goes through the cached defaults constructor. Writing always emits the three keys in
 * order.
 */
package com.jalnovo.sdk.internal.configuration

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreServiceClientDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreServiceClientDefinition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "baseUrl")

    /**
     * Builds the parameterized type Map<String, Link> so that Moshi picks a map adapter, which
     * then delegates each value to Link's adapter.
     */
    private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> = moshi.adapter(Types.newParameterizedType(
        MutableMap::class.java, String::class.java, Link::class.java),
        emptySet(), "endpoints")

    private val exploreServiceClientExtrasAdapter: JsonAdapter<ExploreServiceClientExtras> = moshi.adapter(
        ExploreServiceClientExtras::class.java,
        emptySet(), "extras")

    /**
     * This is resolved by reflection on the first object that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreServiceClientDefinition>? = null

    override fun toString(): String {
        return StringBuilderHelper.appendWithCapacity(52, "GeneratedJsonAdapter(ExploreServiceClientDefinition)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): ExploreServiceClientDefinition {
        return reader.beginObject().run {
            var baseUrl: String? = null
            var endpoints: Map<String, Link>? = null
            var extras: ExploreServiceClientExtras? = null
            // Bits 0, 1 and 2 stand for baseUrl, endpoints and extras; bit 3, for headers, is
            // never cleared.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped along with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit null throws, while a key that is absent keeps its bit set
                        // and later takes the default.
                        baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        endpoints = mapOfStringLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoints", "endpoints", reader)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        extras = exploreServiceClientExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                        mask0 = mask0 and 4.inv()
                    }
                }
            }
            reader.endObject()

            // -1 with bits 0, 1 and 2 cleared is -8; the three-argument call then takes the
            // default for headers.
            if (mask0 == -8) {
                ExploreServiceClientDefinition(baseUrl as String, endpoints as Map<String, Link>, extras as ExploreServiceClientExtras)
            } else {
                // The parameter list mirrors the synthetic defaults constructor: the four
                // properties, the mask and the marker. Each Map is declared with its raw Java
                // interface.
                val ref = constructorRef ?: ExploreServiceClientDefinition::class.java.getDeclaredConstructor(String::class.java, MutableMap::class.java, ExploreServiceClientExtras::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                // headers is passed as null because bit 3 is still set, so it always gets its
                // default. For example, with only baseUrl present the mask is -2, and endpoints,
                // extras and headers all fall back to their defaults.
                ref.newInstance(baseUrl, endpoints, extras, null, mask0, null)
            }
        }
    }

    /**
     * A null value throws; only nullSafe() wrapping allows JSON null. headers is never written.
     */
    override fun toJson(writer: JsonWriter, value_: ExploreServiceClientDefinition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        exploreServiceClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
