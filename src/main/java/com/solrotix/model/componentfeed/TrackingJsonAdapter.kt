/*
 * Converts Tracking to and from a JSON object of seven optional fields, reading the strings and
 * the one Boolean through adapters from the given Moshi. While reading, a bit mask records which
 * keys appeared. If all seven appeared, the primary constructor is called directly. Otherwise a
 * reflected defaults constructor receives the mask, so absent properties take their declared
 * defaults. That constructor is looked up once and cached, and writing always emits all seven
 * names in declaration order.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {

    private val options: JsonReader.Options = JsonReader.Options.of("byline", "isPersonalized",
            "teamName", "coverageType", "leagueName", "sportName", "trackingName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "byline")
    /**
     * javaObjectType keeps the value boxed, so a JSON null can be read and written as a null
     * Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isPersonalized")

    /**
     * Holds the cached defaults constructor; concurrent first calls may each look it up, and the
     * last write stays.
     */
    @Volatile
    private var constructor: Constructor<Tracking>? = null

    override fun fromJson(reader: JsonReader): Tracking? {
        var byline: String? = null
        var isPersonalized: Boolean? = null
        var teamName: String? = null
        var coverageType: String? = null
        var leagueName: String? = null
        var sportName: String? = null
        var trackingName: String? = null
        // Every bit starts set, meaning absent, and each key read clears its own bit, from 0x1 for
        // byline up to 0x40 for trackingName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    byline = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property counts as
                    // present with value null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isPersonalized = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    teamName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    coverageType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    leagueName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    sportName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    trackingName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were present, so no defaults are needed.
        if (mask0 == 0xffffff80.toInt()) {
            return Tracking(
                byline = byline,
                isPersonalized = isPersonalized,
                teamName = teamName,
                coverageType = coverageType,
                leagueName = leagueName,
                sportName = sportName,
                trackingName = trackingName
            )
        }
        // The parameter list must match the seven property types in order, followed by the Int
        // mask and the marker. If Tracking's properties change without this list being updated,
        // getDeclaredConstructor throws NoSuchMethodException.
        val constructor = this.constructor ?: Tracking::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructor = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(byline, isPersonalized, teamName, coverageType, leagueName, sportName, trackingName,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Tracking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("byline")
        stringAdapter.toJson(writer, value_.byline)
        writer.name("isPersonalized")
        booleanAdapter.toJson(writer, value_.isPersonalized)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("coverageType")
        stringAdapter.toJson(writer, value_.coverageType)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value_.leagueName)
        writer.name("sportName")
        stringAdapter.toJson(writer, value_.sportName)
        writer.name("trackingName")
        stringAdapter.toJson(writer, value_.trackingName)
        writer.endObject()
    }

    override fun toString(): String {
        return Strings.buildString(30, "GeneratedJsonAdapter(Tracking)")
    }
}
