/*
 * Converts MediaXTrackSelectionParameters to and from a JSON object with 25 named properties,
 * using Moshi. fromJson walks the object key by key. It matches each name against a fixed option
 * table and decodes the value into a nullable local, using one of four shared delegate adapters
 * (Int, Boolean, List<String>, List<Int>). Once the object is closed, every local must be set or
 * the read fails, and only then is the parameters object built. toJson writes the same 25 names in
 * the same order through the same delegates, so its output carries every key fromJson requires,
 * while unknown keys are skipped on read.
 */
package com.jalvivik.nve.player.json

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to look up the delegate adapters at construction and keeps no
 * reference to it. All fields are read-only, so each fromJson or toJson call works only on its own
 * locals and shares no mutable state with other calls.
 */
class MediaXTrackSelectionParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaXTrackSelectionParameters>() {
    /**
     * The position of each name here is the index selectName returns for it, and the when branches
     * in fromJson rely on those indices: 0 is maxVideoWidth, 10 is viewportOrientationMayChange,
     * 24 is disabledTrackTypes. Inserting, removing or reordering a name shifts every later index
     * and sends values into the wrong locals, so the when must change along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxVideoWidth", "maxVideoHeight", "maxVideoFrameRate",
        "maxVideoBitrate", "minVideoWidth", "minVideoHeight",
        "minVideoFrameRate", "minVideoBitrate", "viewportWidth",
        "viewportHeight", "viewportOrientationMayChange", "preferredVideoMimeTypes",
        "preferredVideoRoleFlags", "preferredAudioLanguages",
        "preferredAudioRoleFlags", "maxAudioChannelCount",
        "maxAudioBitrate", "preferredAudioMimeTypes", "preferredTextLanguages",
        "preferredTextRoleFlags", "ignoredTextSelectionFlags",
        "selectUndeterminedTextLanguage", "forceLowestBitrate",
        "forceHighestSupportedBitrate", "disabledTrackTypes"
    )

    /**
     * Serves every Int property, not just maxVideoWidth. The primitive type asks Moshi for its int
     * adapter, and the last argument only names the lookup in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "maxVideoWidth"
    )

    /**
     * Shared by all four Boolean properties; viewportOrientationMayChange is only the label passed
     * to the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "viewportOrientationMayChange"
    )

    /**
     * Shared by the four string-list properties. The parameterized type makes Moshi build a
     * collection adapter whose elements go through its String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "preferredVideoMimeTypes"
    )

    /**
     * Used only for disabledTrackTypes. The element type is the boxed Integer because a generic
     * List cannot be parameterized with the primitive int type.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ), emptySet(), "disabledTrackTypes"
    )

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(52, "GeneratedJsonAdapter(MediaXTrackSelectionParameters)", "toString(...)")

    /**
     * Reads one JSON object and either returns a fully populated parameters object or throws,
     * never a partial result. Names may appear in any order, and the reader must be positioned at
     * the object's start.
     */
    override fun fromJson(reader: JsonReader): MediaXTrackSelectionParameters {
        // Consumes the opening brace; if the next token is not the start of an object, the reader
        // throws before any local is touched.
        reader.beginObject()

        // Each property gets a nullable local so that "not seen yet" (null) stays distinct from
        // real values such as 0 or false. A JSON null is never stored here because every branch
        // below rejects a null result.
        var maxVideoWidth: Int? = null
        var maxVideoHeight: Int? = null
        var maxVideoFrameRate: Int? = null
        var maxVideoBitrate: Int? = null

        var minVideoWidth: Int? = null
        var minVideoHeight: Int? = null
        var minVideoFrameRate: Int? = null
        var minVideoBitrate: Int? = null

        var viewportWidth: Int? = null
        var viewportHeight: Int? = null
        var viewportOrientationMayChange: Boolean? = null

        var preferredVideoRoleFlags: Int? = null
        var preferredAudioRoleFlags: Int? = null

        var maxAudioChannelCount: Int? = null
        var maxAudioBitrate: Int? = null

        var preferredTextRoleFlags: Int? = null
        var ignoredTextSelectionFlags: Int? = null
        var selectUndeterminedTextLanguage: Boolean? = null

        var forceLowestBitrate: Boolean? = null
        var forceHighestSupportedBitrate: Boolean? = null

        // The list locals likewise start as null, so an empty JSON array, which yields an empty
        // list, still counts as present.
        var preferredVideoMimeTypes: List<String>? = null
        var preferredAudioLanguages: List<String>? = null
        var preferredAudioMimeTypes: List<String>? = null
        var preferredTextLanguages: List<String>? = null
        var disabledTrackTypes: List<Int>? = null

        // Runs once per name/value pair until the closing brace. Each pass must consume exactly
        // one name and its value, or the next selectName would land on a value token.
        while (reader.hasNext()) {
            // selectName returns either -1 or an index into options, so every possible result has
            // a branch and no else is needed.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name is not in options and has not been consumed, so skipName
                    // drops it and skipValue drops its whole value, nested objects and arrays
                    // included. For example, "bufferMs": {"a": 1} is passed over and nothing is
                    // set.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A matched name has already been consumed by selectName, so the delegate
                    // reads just the value. A null result is rejected with an exception naming the
                    // property and the reader's path. If a key repeats, each occurrence overwrites
                    // the local, so {"maxVideoWidth": 1280, "maxVideoWidth": 1920} yields 1920.
                    maxVideoWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxVideoWidth",
                        "maxVideoWidth",
                        reader
                    )
                }
                1 -> maxVideoHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxVideoHeight",
                    "maxVideoHeight",
                    reader
                )
                2 -> maxVideoFrameRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxVideoFrameRate",
                    "maxVideoFrameRate",
                    reader
                )
                3 -> maxVideoBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxVideoBitrate",
                    "maxVideoBitrate",
                    reader
                )
                4 -> minVideoWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minVideoWidth",
                    "minVideoWidth",
                    reader
                )
                5 -> minVideoHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minVideoHeight",
                    "minVideoHeight",
                    reader
                )
                6 -> minVideoFrameRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minVideoFrameRate",
                    "minVideoFrameRate",
                    reader
                )
                7 -> minVideoBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minVideoBitrate",
                    "minVideoBitrate",
                    reader
                )
                8 -> viewportWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "viewportWidth",
                    "viewportWidth",
                    reader
                )
                9 -> viewportHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "viewportHeight",
                    "viewportHeight",
                    reader
                )
                10 -> viewportOrientationMayChange =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewportOrientationMayChange",
                        "viewportOrientationMayChange",
                        reader
                    )
                // The whole array is decoded by the list delegate in one call. An empty array
                // gives an empty list and is accepted, while a JSON null is rejected just as for
                // the scalar properties.
                11 -> preferredVideoMimeTypes =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "preferredVideoMimeTypes",
                        "preferredVideoMimeTypes",
                        reader
                    )
                12 -> preferredVideoRoleFlags = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "preferredVideoRoleFlags",
                    "preferredVideoRoleFlags",
                    reader
                )
                13 -> preferredAudioLanguages =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "preferredAudioLanguages",
                        "preferredAudioLanguages",
                        reader
                    )
                14 -> preferredAudioRoleFlags = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "preferredAudioRoleFlags",
                    "preferredAudioRoleFlags",
                    reader
                )
                15 -> maxAudioChannelCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxAudioChannelCount",
                    "maxAudioChannelCount",
                    reader
                )
                16 -> maxAudioBitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxAudioBitrate",
                    "maxAudioBitrate",
                    reader
                )
                17 -> preferredAudioMimeTypes =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "preferredAudioMimeTypes",
                        "preferredAudioMimeTypes",
                        reader
                    )
                18 -> preferredTextLanguages =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "preferredTextLanguages",
                        "preferredTextLanguages",
                        reader
                    )
                19 -> preferredTextRoleFlags = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "preferredTextRoleFlags",
                    "preferredTextRoleFlags",
                    reader
                )
                20 -> ignoredTextSelectionFlags = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ignoredTextSelectionFlags",
                    "ignoredTextSelectionFlags",
                    reader
                )
                21 -> selectUndeterminedTextLanguage =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "selectUndeterminedTextLanguage",
                        "selectUndeterminedTextLanguage",
                        reader
                    )
                22 -> forceLowestBitrate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "forceLowestBitrate",
                    "forceLowestBitrate",
                    reader
                )
                23 -> forceHighestSupportedBitrate =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "forceHighestSupportedBitrate",
                        "forceHighestSupportedBitrate",
                        reader
                    )
                // Index 24 is the last option. A name added to the table needs its own branch,
                // local and constructor argument like this one; without a branch, selectName would
                // consume the name but leave its value unread.
                24 -> disabledTrackTypes =
                    listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "disabledTrackTypes",
                        "disabledTrackTypes",
                        reader
                    )
            }
        }
        // Consumes the closing brace. The required-property checks run only after this, so a
        // missing key is reported only once the whole object has been read.
        reader.endObject()
        // Arguments are evaluated in order, so when several keys are absent the error names the
        // first one in this list. For example, a body missing both maxVideoHeight and
        // disabledTrackTypes fails on maxVideoHeight. No default is ever substituted for an absent
        // key.
        return MediaXTrackSelectionParameters(
            maxVideoWidth = maxVideoWidth ?: throw Util.missingProperty(
                "maxVideoWidth",
                "maxVideoWidth", reader
            ),
            maxVideoHeight = maxVideoHeight ?: throw Util.missingProperty(
                "maxVideoHeight",
                "maxVideoHeight", reader
            ),
            maxVideoFrameRate = maxVideoFrameRate ?: throw Util.missingProperty(
                "maxVideoFrameRate",
                "maxVideoFrameRate", reader
            ),
            maxVideoBitrate = maxVideoBitrate ?: throw Util.missingProperty(
                "maxVideoBitrate",
                "maxVideoBitrate", reader
            ),
            minVideoWidth = minVideoWidth ?: throw Util.missingProperty(
                "minVideoWidth",
                "minVideoWidth", reader
            ),
            minVideoHeight = minVideoHeight ?: throw Util.missingProperty(
                "minVideoHeight",
                "minVideoHeight", reader
            ),
            minVideoFrameRate = minVideoFrameRate ?: throw Util.missingProperty(
                "minVideoFrameRate",
                "minVideoFrameRate", reader
            ),
            minVideoBitrate = minVideoBitrate ?: throw Util.missingProperty(
                "minVideoBitrate",
                "minVideoBitrate", reader
            ),
            viewportWidth = viewportWidth ?: throw Util.missingProperty(
                "viewportWidth",
                "viewportWidth", reader
            ),
            viewportHeight = viewportHeight ?: throw Util.missingProperty(
                "viewportHeight",
                "viewportHeight", reader
            ),
            viewportOrientationMayChange = viewportOrientationMayChange ?: throw Util.missingProperty(
                "viewportOrientationMayChange",
                "viewportOrientationMayChange", reader
            ),
            preferredVideoMimeTypes = preferredVideoMimeTypes ?: throw Util.missingProperty(
                "preferredVideoMimeTypes",
                "preferredVideoMimeTypes", reader
            ),
            preferredVideoRoleFlags = preferredVideoRoleFlags ?: throw Util.missingProperty(
                "preferredVideoRoleFlags",
                "preferredVideoRoleFlags", reader
            ),
            preferredAudioLanguages = preferredAudioLanguages ?: throw Util.missingProperty(
                "preferredAudioLanguages",
                "preferredAudioLanguages", reader
            ),
            preferredAudioRoleFlags = preferredAudioRoleFlags ?: throw Util.missingProperty(
                "preferredAudioRoleFlags",
                "preferredAudioRoleFlags", reader
            ),
            maxAudioChannelCount = maxAudioChannelCount ?: throw Util.missingProperty(
                "maxAudioChannelCount",
                "maxAudioChannelCount", reader
            ),
            maxAudioBitrate = maxAudioBitrate ?: throw Util.missingProperty(
                "maxAudioBitrate",
                "maxAudioBitrate", reader
            ),
            preferredAudioMimeTypes = preferredAudioMimeTypes ?: throw Util.missingProperty(
                "preferredAudioMimeTypes",
                "preferredAudioMimeTypes", reader
            ),
            preferredTextLanguages = preferredTextLanguages ?: throw Util.missingProperty(
                "preferredTextLanguages",
                "preferredTextLanguages", reader
            ),
            preferredTextRoleFlags = preferredTextRoleFlags ?: throw Util.missingProperty(
                "preferredTextRoleFlags",
                "preferredTextRoleFlags", reader
            ),
            ignoredTextSelectionFlags = ignoredTextSelectionFlags ?: throw Util.missingProperty(
                "ignoredTextSelectionFlags",
                "ignoredTextSelectionFlags", reader
            ),
            selectUndeterminedTextLanguage = selectUndeterminedTextLanguage ?: throw Util.missingProperty(
                "selectUndeterminedTextLanguage",
                "selectUndeterminedTextLanguage", reader
            ),
            forceLowestBitrate = forceLowestBitrate ?: throw Util.missingProperty(
                "forceLowestBitrate",
                "forceLowestBitrate", reader
            ),
            forceHighestSupportedBitrate = forceHighestSupportedBitrate ?: throw Util.missingProperty(
                "forceHighestSupportedBitrate",
                "forceHighestSupportedBitrate", reader
            ),
            disabledTrackTypes = disabledTrackTypes ?: throw Util.missingProperty(
                "disabledTrackTypes",
                "disabledTrackTypes", reader
            )
        )
    }

    /**
     * Writes the value as one JSON object holding all 25 keys, in the same order as the options
     * table.
     */
    override fun toJson(writer: JsonWriter, value: MediaXTrackSelectionParameters?) {
        // A null value is refused with an exception rather than written as JSON null. Callers that
        // need null output wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name is written unconditionally and immediately followed by its value. The output
        // therefore always carries every key fromJson demands, so reading it back cannot fail with
        // a missing-property error.
        writer.beginObject()
        writer.name("maxVideoWidth")
        intAdapter.toJson(writer, value.maxVideoWidth)
        writer.name("maxVideoHeight")
        intAdapter.toJson(writer, value.maxVideoHeight)
        writer.name("maxVideoFrameRate")
        intAdapter.toJson(writer, value.maxVideoFrameRate)
        writer.name("maxVideoBitrate")
        intAdapter.toJson(writer, value.maxVideoBitrate)

        writer.name("minVideoWidth")
        intAdapter.toJson(writer, value.minVideoWidth)
        writer.name("minVideoHeight")
        intAdapter.toJson(writer, value.minVideoHeight)
        writer.name("minVideoFrameRate")
        intAdapter.toJson(writer, value.minVideoFrameRate)
        writer.name("minVideoBitrate")
        intAdapter.toJson(writer, value.minVideoBitrate)

        writer.name("viewportWidth")
        intAdapter.toJson(writer, value.viewportWidth)
        writer.name("viewportHeight")
        intAdapter.toJson(writer, value.viewportHeight)
        writer.name("viewportOrientationMayChange")
        booleanAdapter.toJson(writer, value.viewportOrientationMayChange)

        // Lists go through the same delegates used for reading and are written as JSON arrays, so
        // their element order survives a round trip.
        writer.name("preferredVideoMimeTypes")
        listOfStringAdapter.toJson(writer, value.preferredVideoMimeTypes)
        writer.name("preferredVideoRoleFlags")
        intAdapter.toJson(writer, value.preferredVideoRoleFlags)
        writer.name("preferredAudioLanguages")
        listOfStringAdapter.toJson(writer, value.preferredAudioLanguages)
        writer.name("preferredAudioRoleFlags")
        intAdapter.toJson(writer, value.preferredAudioRoleFlags)

        writer.name("maxAudioChannelCount")
        intAdapter.toJson(writer, value.maxAudioChannelCount)
        writer.name("maxAudioBitrate")
        intAdapter.toJson(writer, value.maxAudioBitrate)
        writer.name("preferredAudioMimeTypes")
        listOfStringAdapter.toJson(writer, value.preferredAudioMimeTypes)

        writer.name("preferredTextLanguages")
        listOfStringAdapter.toJson(writer, value.preferredTextLanguages)
        writer.name("preferredTextRoleFlags")
        intAdapter.toJson(writer, value.preferredTextRoleFlags)
        writer.name("ignoredTextSelectionFlags")
        intAdapter.toJson(writer, value.ignoredTextSelectionFlags)
        writer.name("selectUndeterminedTextLanguage")
        booleanAdapter.toJson(writer, value.selectUndeterminedTextLanguage)

        writer.name("forceLowestBitrate")
        booleanAdapter.toJson(writer, value.forceLowestBitrate)
        writer.name("forceHighestSupportedBitrate")
        booleanAdapter.toJson(writer, value.forceHighestSupportedBitrate)
        // disabledTrackTypes is written last, matching its position as index 24 in options.
        writer.name("disabledTrackTypes")
        listOfIntAdapter.toJson(writer, value.disabledTrackTypes)
        // Closes the object opened by beginObject; without it the writer would be left inside an
        // unfinished object.
        writer.endObject()
    }
}
