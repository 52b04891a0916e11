/*
 * Turns a JSON object into a PlaybackAttributes and back. fromJson matches each key against the
 * options table, reads its value with the adapter for that property's type and records which
 * properties it saw in a bit mask. When all nine were seen it calls the primary constructor
 * directly; otherwise it calls Kotlin's default-argument constructor, found by reflection once and
 * cached in constructorRef, so absent keys take their declared defaults. toJson writes every
 * property back under the same names. The index order in options, the when branches in fromJson
 * and the mask bits must stay aligned.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION")
public class PlaybackAttributesJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PlaybackAttributes>() {
    // Cached synthetic constructor that fills in defaults for absent properties
    @Volatile
    private var constructorRef: Constructor<PlaybackAttributes>? = null

    /**
     * selectName returns a key's position in this list, so adPartner is 0 and experienceContext is
     * 8. A key not in the list returns -1.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("adPartner", "drms", "security", "encryptionType",
            "audioSegmentTypes", "videoSegmentTypes", "videoRanges", "imageAspectRatio",
            "experienceContext")

    /**
     * Shared by the three String properties adPartner, encryptionType and experienceContext.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "adPartner")

    /**
     * One List<String> adapter serves drms and the three segment and range lists.
     */
    private val listOfStringAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<kotlin.String>> =
        moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, kotlin.String::class.java),
            kotlin.collections.emptySet(), "drms")


    private val playbackSecurityAdapter: com.squareup.moshi.JsonAdapter<PlaybackSecurity> =
        moshi.adapter(PlaybackSecurity::class.java, kotlin.collections.emptySet(), "security")

    /**
     * Looked up with the boxed Double type so that a JSON null reads as Kotlin null.
     * imageAspectRatio is the only property whose null is accepted rather than rejected.
     */
    private val nullableDoubleAdapter: com.squareup.moshi.JsonAdapter<kotlin.Double?> =
        moshi.adapter(kotlin.Double::class.javaObjectType, kotlin.collections.emptySet(),
            "imageAspectRatio")

    public override fun toString(): kotlin.String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlaybackAttributes").append(')')
    }

    /**
     * Any property other than imageAspectRatio given as JSON null throws a JsonDataException that
     * names the property and the reader path. A key that appears twice keeps its last value.
     */
    public override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaybackAttributes {
        // One bit per property, cleared once that property has been read
        var mask = -1
        var adPartner: kotlin.String? = null
        var drms: kotlin.collections.List<kotlin.String>? = null
        var security: PlaybackSecurity? = null
        var encryptionType: kotlin.String? = null
        var audioSegmentTypes: kotlin.collections.List<kotlin.String>? = null
        var videoSegmentTypes: kotlin.collections.List<kotlin.String>? = null
        var videoRanges: kotlin.collections.List<kotlin.String>? = null
        var imageAspectRatio: kotlin.Double? = null
        var experienceContext: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adPartner = stringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("adPartner",
                                "adPartner", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    drms = listOfStringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("drms", "drms",
                                reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    security = playbackSecurityAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("security",
                                "security", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    encryptionType = stringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("encryptionType",
                                "encryptionType", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    audioSegmentTypes = listOfStringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("audioSegmentTypes",
                                "audioSegmentTypes", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    videoSegmentTypes = listOfStringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("videoSegmentTypes",
                                "videoSegmentTypes", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    videoRanges = listOfStringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("videoRanges",
                                "videoRanges", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    // There is no null check here. A present null still clears bit 0x80, so the
                    // value stays null instead of falling back to the default.
                    imageAspectRatio = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    experienceContext = stringAdapter.fromJson(reader) ?:
                            throw com.squareup.moshi.internal.Util.unexpectedNull("experienceContext",
                                "experienceContext", reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the nine low bits of -1 leaves -512. If only imageAspectRatio were missing, the
        // mask would be -512 or 0x80 = -384, and the reflective path below would run instead. The
        // casts hold because each bit is cleared only after a non-null value is stored, apart from
        // the nullable imageAspectRatio.
        if (mask == -512) {
            // Every property was present, so the primary constructor can be used
            return PlaybackAttributes(
                adPartner = adPartner as kotlin.String,
                drms = drms as kotlin.collections.List<kotlin.String>,
                security = security as PlaybackSecurity,
                encryptionType = encryptionType as kotlin.String,
                audioSegmentTypes = audioSegmentTypes as kotlin.collections.List<kotlin.String>,
                videoSegmentTypes = videoSegmentTypes as kotlin.collections.List<kotlin.String>,
                videoRanges = videoRanges as kotlin.collections.List<kotlin.String>,
                imageAspectRatio = imageAspectRatio,
                experienceContext = experienceContext as kotlin.String
            )
        }
        // Looked up once and kept in constructorRef. Threads racing here may each do the lookup,
        // and any of the results works. The signature is the nine property types followed by an
        // Int mask and Moshi's marker class, matching Kotlin's default-argument constructor.
        val localConstructor: Constructor<PlaybackAttributes> = this.constructorRef
            ?: PlaybackAttributes::class.java.getDeclaredConstructor(
                kotlin.String::class.java, kotlin.collections.List::class.java,
                PlaybackSecurity::class.java, kotlin.String::class.java,
                kotlin.collections.List::class.java, kotlin.collections.List::class.java,
                kotlin.collections.List::class.java, kotlin.Double::class.javaObjectType,
                kotlin.String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is passed unchanged. Each bit still set makes the constructor use that
        // parameter's default and ignore the null passed for it. The final null fills the marker
        // slot.
        return localConstructor.newInstance(
            adPartner, drms, security, encryptionType, audioSegmentTypes, videoSegmentTypes,
            videoRanges, imageAspectRatio, experienceContext, mask, null
        )
    }

    /**
     * Always writes all nine names in the same order as options. A null imageAspectRatio is
     * written as null, which the writer drops unless serializeNulls is on.
     */
    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PlaybackAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adPartner")
        stringAdapter.toJson(writer, value_.adPartner)
        writer.name("drms")
        listOfStringAdapter.toJson(writer, value_.drms)
        writer.name("security")
        playbackSecurityAdapter.toJson(writer, value_.security)
        writer.name("encryptionType")
        stringAdapter.toJson(writer, value_.encryptionType)
        writer.name("audioSegmentTypes")
        listOfStringAdapter.toJson(writer, value_.audioSegmentTypes)
        writer.name("videoSegmentTypes")
        listOfStringAdapter.toJson(writer, value_.videoSegmentTypes)
        writer.name("videoRanges")
        listOfStringAdapter.toJson(writer, value_.videoRanges)
        writer.name("imageAspectRatio")
        nullableDoubleAdapter.toJson(writer, value_.imageAspectRatio)
        writer.name("experienceContext")
        stringAdapter.toJson(writer, value_.experienceContext)
        writer.endObject()
    }
}
