/*
 * Converts Advice to and from JSON with Moshi, delegating each property to a per-type adapter
 * built once in the constructor. fromJson matches keys by their position in options and records in
 * a bit mask which of the eight properties appeared. When all eight appeared it calls the plain
 * constructor; otherwise it calls the Kotlin defaults constructor, found by reflection and cached.
 * toJson writes all eight names in a fixed order, and the order in options must match the when
 * branches and the mask bits.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdviceJsonAdapter(moshi: Moshi) : JsonAdapter<Advice>() {

    /**
     * selectName returns the index of the matched name here, 0 for type through 7 for terminator,
     * or -1 for any other key; reordering this list breaks the mapping in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "policyName",
        "ruleName",
        "scope",
        "attribute",
        "threshold",
        "conflicts",
        "terminator",
    )

    private val nullableAdviceTypeAdapter: JsonAdapter<AdviceType?> =
        moshi.adapter(AdviceType::class.java, emptySet(), "type")

    /**
     * One String adapter is shared by policyName, ruleName and attribute.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "policyName")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "scope",
    )

    /**
     * Uses the boxed Integer type so that a JSON null reads as a null threshold instead of needing
     * a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "threshold")

    private val nullableMapOfStringListOfSessionStreamAdapter: JsonAdapter<Map<String, List<SessionStream>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, SessionStream::class.java),
            ),
            emptySet(),
            "conflicts",
        )

    private val nullableSessionStreamAdapter: JsonAdapter<SessionStream?> =
        moshi.adapter(SessionStream::class.java, emptySet(), "terminator")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here may both look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<Advice>? = null

    override fun toString(): String {
        return Strings.buildString(28, "GeneratedJsonAdapter(Advice)")
    }

    override fun fromJson(reader: JsonReader): Advice {
        var type: AdviceType? = null
        var policyName: String? = null
        var ruleName: String? = null
        var scope: List<String>? = null
        var attribute: String? = null
        var threshold: Int? = null
        var conflicts: Map<String, List<SessionStream>>? = null
        var terminator: SessionStream? = null
        // Starts with all bits set; reading a property clears its bit (bit 0 for type up to bit 7
        // for terminator), and bits above 7 stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableAdviceTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    policyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    ruleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    scope = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    attribute = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    threshold = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    conflicts = nullableMapOfStringListOfSessionStreamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    terminator = nullableSessionStreamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key was seen; for example,
        // JSON with only type and threshold leaves 0xffffffde and takes the defaults path.
        if (mask0 == 0xffffff00.toInt()) {
            return Advice(
                type,
                policyName,
                ruleName,
                scope,
                attribute,
                threshold,
                conflicts,
                terminator,
            )
        } else {
            // Some properties were missing: use the synthetic constructor that applies the defaults per mask bit
            val constructor = constructorRef ?: (Advice::class.java.getDeclaredConstructor(
                AdviceType::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Map::class.java,
                SessionStream::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            // The mask tells the synthetic constructor which arguments to replace with their
            // defaults, and the trailing null fills its marker parameter; because every default of
            // Advice is null, the outcome matches passing the collected values directly.
            return constructor.newInstance(
                type,
                policyName,
                ruleName,
                scope,
                attribute,
                threshold,
                conflicts,
                terminator,
                mask0,
                null
            )
        }
    }

    /**
     * A null Advice is rejected; null properties are still given names below, and whether they
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Advice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the names in the same order as options, one adapter call per property.
        writer.beginObject()
        writer.name("type")
        nullableAdviceTypeAdapter.toJson(writer, value_.type)
        writer.name("policyName")
        nullableStringAdapter.toJson(writer, value_.policyName)
        writer.name("ruleName")
        nullableStringAdapter.toJson(writer, value_.ruleName)
        writer.name("scope")
        nullableListOfStringAdapter.toJson(writer, value_.scope)
        writer.name("attribute")
        nullableStringAdapter.toJson(writer, value_.attribute)
        writer.name("threshold")
        nullableIntAdapter.toJson(writer, value_.threshold)
        writer.name("conflicts")
        nullableMapOfStringListOfSessionStreamAdapter.toJson(writer, value_.conflicts)
        writer.name("terminator")
        nullableSessionStreamAdapter.toJson(writer, value_.terminator)
        writer.endObject()
    }
}
