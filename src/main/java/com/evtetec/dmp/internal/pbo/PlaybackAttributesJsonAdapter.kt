/*
 * Converts PlaybackAttributes to and from a JSON object with Moshi, using one delegate adapter per
 * property type built from the given Moshi instance. Reading walks the object's keys, keeps each
 * matched value in a local and clears that property's bit in a mask. It then builds the object
 * directly when all nine keys were seen, or otherwise through Kotlin's defaults constructor, which
 * it caches in a volatile field. Writing emits all nine keys in declaration order. Both directions
 * reject a null object, and reading rejects explicit nulls for every property except
 * imageAspectRatio.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.PlaybackSecurity
import com.evtetec.dmp.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlaybackAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackAttributes>() {
    /**
     * The key order here fixes the indexes that selectName returns, and both the branches in
     * fromJson and the mask bits depend on those indexes, so reordering keys means changing all
     * three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adPartner", "drms", "security", "encryptionType", "audioSegmentTypes", "videoSegmentTypes", "videoRanges", "imageAspectRatio", "experienceContext")

    /**
     * Shared by the adPartner, encryptionType and experienceContext properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adPartner")

    /**
     * Shared by the four List<String> properties; the parameterized type keeps the String element
     * type, which a raw List class would lose.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "drms")

    private val playbackSecurityAdapter: JsonAdapter<PlaybackSecurity> =
        moshi.adapter(PlaybackSecurity::class.java, emptySet(), "security")

    /**
     * Uses the boxed Double type so that a JSON null can be read as null, where a primitive double
     * adapter would fail.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "imageAspectRatio")

    /**
     * Holds the defaults constructor, found by reflection on the first read that lacks some keys.
     * It is volatile so other threads see the cached value, and a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlaybackAttributes>? = null

    override fun toString(): String = StringDecoder.buildString(40, "GeneratedJsonAdapter(PlaybackAttributes)")

    /**
     * Each local stays null until its key is read, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): PlaybackAttributes {
        var adPartner: String? = null
        var drms: List<String>? = null
        var security: PlaybackSecurity? = null
        var encryptionType: String? = null
        var audioSegmentTypes: List<String>? = null
        var videoSegmentTypes: List<String>? = null
        var videoRanges: List<String>? = null
        var imageAspectRatio: Double? = null
        var experienceContext: String? = null
        // Starts with every bit set, and bit n (0 to 8) is cleared when the nth key in options is
        // read, so a bit still set later means that parameter takes its Kotlin default.
        var intBitMask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name and then its whole
                    // value, nested or not, are skipped and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to the default; only a
                    // missing key gets the default.
                    adPartner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPartner", "adPartner", reader)
                    // Clears bit 0, for example -1 and not 1 gives -2.
                    intBitMask = intBitMask and 1.inv()
                }
                1 -> {
                    drms = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drms", "drms", reader)
                    intBitMask = intBitMask and 2.inv()
                }
                2 -> {
                    security = playbackSecurityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("security", "security", reader)
                    intBitMask = intBitMask and 4.inv()
                }
                3 -> {
                    encryptionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptionType", "encryptionType", reader)
                    intBitMask = intBitMask and 8.inv()
                }
                4 -> {
                    audioSegmentTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioSegmentTypes", "audioSegmentTypes", reader)
                    intBitMask = intBitMask and 0x10.inv()
                }
                5 -> {
                    videoSegmentTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoSegmentTypes", "videoSegmentTypes", reader)
                    intBitMask = intBitMask and 0x20.inv()
                }
                6 -> {
                    videoRanges = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoRanges", "videoRanges", reader)
                    intBitMask = intBitMask and 0x40.inv()
                }
                7 -> {
                    // Nullable value, null will not count as an error
                    imageAspectRatio = nullableDoubleAdapter.fromJson(reader)
                    // The bit is cleared even when the value was null, so an explicit null counts
                    // as present and the result holds null.
                    intBitMask = intBitMask and 0x80.inv()
                }
                8 -> {
                    experienceContext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experienceContext", "experienceContext", reader)
                    intBitMask = intBitMask and 0x100.inv()
                }
                else -> continue
            }
        }
        reader.endObject()

        // Reads the volatile field once so the check and the use below see the same value.
        val localConstructorRef = constructorRef

        // -512 is -1 with its low nine bits (0x1FF) cleared, so it means all nine keys appeared.
        // Each cast below then holds, because every non-nullable branch either assigned a value or
        // threw.
        return if (intBitMask == -512) {
            PlaybackAttributes(
                adPartner = adPartner as String,
                drms = drms as List<String>,
                security = security as PlaybackSecurity,
                encryptionType = encryptionType as String,
                audioSegmentTypes = audioSegmentTypes as List<String>,
                videoSegmentTypes = videoSegmentTypes as List<String>,
                videoRanges = videoRanges as List<String>,
                imageAspectRatio = imageAspectRatio,
                experienceContext = experienceContext as String)
        } else {
            // Kotlin's synthetic constructor takes the nine values, an int mask and a
            // DefaultConstructorMarker. Its parameter types must match the data class exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<PlaybackAttributes> = localConstructorRef ?: PlaybackAttributes::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                PlaybackSecurity::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                constructorRef = it
            }
            // Parameters whose bit is still set get their default, and the value passed for them
            // is ignored. For example, JSON with only adPartner and drms leaves the mask at -4, so
            // the other seven properties take their defaults. The trailing null fills the marker
            // slot.
            constructor.newInstance(
                adPartner,
                drms,
                security,
                encryptionType,
                audioSegmentTypes,
                videoSegmentTypes,
                videoRanges,
                imageAspectRatio,
                experienceContext,
                intBitMask,
                null as Util?)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackAttributes?) {
        // A null object is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Writes every property, defaults included, in the same order as options.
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
