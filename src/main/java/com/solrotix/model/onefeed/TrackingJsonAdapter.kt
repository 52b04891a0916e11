/*
 * Converts Tracking to and from a JSON object with Moshi, using one key per property. fromJson
 * walks the object's keys and matches each against the options table by position. It reads each
 * value with a per-type adapter and clears one bit in a mask for each key it sees. It then builds
 * the object through Kotlin's default-argument constructor, which is looked up by reflection once
 * and cached. toJson writes all nineteen keys in declaration order, so the key order in options,
 * the case numbers in fromJson and the bit each case clears must stay aligned.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    /**
     * Key names in the order selectName reports them: position 0 is byline and 18 is
     * presentationType, and each position must match its case in fromJson; inserting a name shifts
     * every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("byline",
        "contentScore", "index", "isCurated", "isPersonalized", "personalizedType", "ruleName",
        "ruleNumber", "teamName", "contentRuleName", "coverageType", "leagueName", "sportName", "trackingId"
    ,      "trackingName", "categories", "contentId", "contentType", "presentationType")

    /**
     * One adapter serves every String property; the name passed is only a field label for Moshi's
     * lookup, not a binding to byline alone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "byline")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a null Int;
     * contentScore and index share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "contentScore")

    /**
     * Boxed Boolean adapter shared by isCurated and isPersonalized, so null is accepted for both.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCurated")

    @Volatile
    private var constructorRef: Constructor<Tracking>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Tracking)"

    /**
     * beginObject rejects any token other than an object, and a key that appears twice keeps its
     * last value because each case overwrites its local.
     */
    override fun fromJson(reader: JsonReader): Tracking? {
        reader.beginObject()
        // All 32 bits start set, which means every parameter takes its default; case n clears bit
        // n when its key is read.
        var mask0 = -1
        var byline: String? = null
        var contentScore: Int? = null
        var index: Int? = null
        var isCurated: Boolean? = null
        var isPersonalized: Boolean? = null
        var personalizedType: String? = null
        var ruleName: String? = null
        var ruleNumber: String? = null
        var teamName: String? = null
        var contentRuleName: String? = null
        var coverageType: String? = null
        var leagueName: String? = null
        var sportName: String? = null
        var trackingId: String? = null
        var trackingName: String? = null
        var categories: String? = null
        var contentId: String? = null
        var contentType: String? = null
        var presentationType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unknown fields are passed over.
                    reader.skipValue()
                }
                0 -> {
                    byline = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFE clears only bit 0, so a byline that is present, even as an
                    // explicit null, is passed on as read instead of being replaced by its
                    // default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    contentScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    isCurated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    isPersonalized = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    personalizedType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    ruleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    ruleNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    teamName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    contentRuleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    coverageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    leagueName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    sportName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    trackingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    categories = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    presentationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
            }
        }
        // After the closing brace, mask0 records which keys were seen; with only byline and index
        // present it is 0xFFFFFFFA, with bits 0 and 2 cleared.
        reader.endObject()

        // The signature is the nineteen property types in order, boxed where nullable, followed by
        // the int mask and DefaultConstructorMarker. It must match Tracking's parameters exactly,
        // or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<Tracking> = constructorRef ?:
        Tracking::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }

        // For each set bit the constructor substitutes the property's declared default, null here,
        // and the trailing null fills the marker slot. Since every default is null, the mask only
        // matters once a property gets a non-null default.
        return localConstructor.newInstance(
            byline,
            contentScore,
            index,
            isCurated,
            isPersonalized,
            personalizedType,
            ruleName,
            ruleNumber,
            teamName,
            contentRuleName,
            coverageType,
            leagueName,
            sportName,
            trackingId,
            trackingName,
            categories,
            contentId,
            contentType,
            presentationType,
            mask0,
            null
        )
    }

    /**
     * Writes each property under its key in declaration order; with Moshi's default writer, a null
     * value drops its key unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: Tracking?) {
        // A null Tracking is rejected instead of being written as JSON null; nullSafe() handles
        // null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("byline")
        nullableStringAdapter.toJson(writer, value.byline)

        writer.name("contentScore")
        nullableIntAdapter.toJson(writer, value.contentScore)

        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)

        writer.name("isCurated")
        nullableBooleanAdapter.toJson(writer, value.isCurated)

        writer.name("isPersonalized")
        nullableBooleanAdapter.toJson(writer, value.isPersonalized)

        writer.name("personalizedType")
        nullableStringAdapter.toJson(writer, value.personalizedType)

        writer.name("ruleName")
        nullableStringAdapter.toJson(writer, value.ruleName)

        writer.name("ruleNumber")
        nullableStringAdapter.toJson(writer, value.ruleNumber)

        writer.name("teamName")
        nullableStringAdapter.toJson(writer, value.teamName)

        writer.name("contentRuleName")
        nullableStringAdapter.toJson(writer, value.contentRuleName)

        writer.name("coverageType")
        nullableStringAdapter.toJson(writer, value.coverageType)

        writer.name("leagueName")
        nullableStringAdapter.toJson(writer, value.leagueName)

        writer.name("sportName")
        nullableStringAdapter.toJson(writer, value.sportName)

        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, value.trackingId)

        writer.name("trackingName")
        nullableStringAdapter.toJson(writer, value.trackingName)

        writer.name("categories")
        nullableStringAdapter.toJson(writer, value.categories)

        writer.name("contentId")
        nullableStringAdapter.toJson(writer, value.contentId)

        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)

        writer.name("presentationType")
        nullableStringAdapter.toJson(writer, value.presentationType)

        // The keys written here must match the names in options for the output to be read back
        // into the same properties.
        writer.endObject()
    }
}
