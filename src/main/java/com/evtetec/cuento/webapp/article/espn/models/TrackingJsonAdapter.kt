/*
 * Converts Tracking to and from a JSON object with seven keys. A shared nullable string adapter
 * reads the six string fields, and a separate nullable Boolean adapter reads isPersonalized.
 * fromJson reads keys in any order, clears one mask bit for each key it finds, and chooses the
 * plain constructor only when all seven appeared. Otherwise it reflectively calls Kotlin's
 * default-argument constructor, which it caches, with the mask. toJson writes every field in the
 * same order as the options.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    /**
     * The order here fixes the selectName index and so the mask bit for each key: byline is 0 and
     * trackingName is 6.
     */
    private val options = JsonReader.Options.of("byline", "isPersonalized", "teamName", "coverageType",
            "leagueName", "sportName", "trackingName")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "byline")
    /**
     * The boxed Boolean type matches the nullable property and the java.lang.Boolean parameter in
     * the reflective constructor signature.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "isPersonalized")

    @Volatile
    private var constructorRef: Constructor<Tracking>? = null

    /**
     * 30 is the length of "GeneratedJsonAdapter(Tracking)": 20 plus 10 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append("(Tracking)")
    }

    override fun fromJson(reader: JsonReader): Tracking {
        reader.beginObject()
        // The mask starts with all bits set, and reading the key at index n clears bit n.
        var mask = -1
        var byline: String? = null
        var isPersonalized: Boolean? = null
        var teamName: String? = null
        var coverageType: String? = null
        var leagueName: String? = null
        var sportName: String? = null
        var trackingName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    byline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    isPersonalized = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    teamName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    coverageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    leagueName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    sportName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    trackingName = nullableStringAdapter.fromJson(reader)
                    // After trackingName, 0xffffffbf clears bit 6, the highest bit this adapter
                    // uses.
                    mask = mask and 0xffffffbf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values, including nested objects, are skipped. A
                    // repeated key replaces the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 leaves 0xffffff80, so this branch runs only when all seven keys
        // were read.
        if (mask == 0xffffff80.toInt()) {
            return Tracking(
                    byline, isPersonalized, teamName, coverageType, leagueName, sportName, trackingName)

        } else {
            // For example, a JSON object holding only byline and sportName leaves mask 0xffffffde.
            // The constructor then uses its null defaults for the other five fields, and the
            // result matches reading them as explicit nulls.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list must match the declaration order of Tracking's properties,
                // followed by the int mask and the marker type, or the lookup fails.
                constructorRef = Tracking::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The final null is passed for the DefaultConstructorMarker argument.
            return constructorRef.newInstance(
                    byline, isPersonalized, teamName, coverageType, leagueName, sportName, trackingName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tracking?) {
        if (value_ == null) {
            // Writing a null Tracking directly is rejected, so nullable values need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even when its value is null, and the writer's serializeNulls
        // setting decides whether it appears.
        writer.beginObject()
        writer.name("byline")
        nullableStringAdapter.toJson(writer, value_.byline)
        writer.name("isPersonalized")
        nullableBooleanAdapter.toJson(writer, value_.isPersonalized)
        writer.name("teamName")
        nullableStringAdapter.toJson(writer, value_.teamName)
        writer.name("coverageType")
        nullableStringAdapter.toJson(writer, value_.coverageType)
        writer.name("leagueName")
        nullableStringAdapter.toJson(writer, value_.leagueName)
        writer.name("sportName")
        nullableStringAdapter.toJson(writer, value_.sportName)
        writer.name("trackingName")
        nullableStringAdapter.toJson(writer, value_.trackingName)
        writer.endObject()
    }
}
