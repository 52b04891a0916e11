/*
 * Reads and writes VideoDataEspn as a JSON object with Moshi, mapping eleven JSON names to its
 * properties. Two of these names differ from the property names: isPrestitialAd and playLocation.
 * The order of the options list sets each name's index, and the when branches and mask bits in
 * fromJson follow that same order. Four delegate adapters, obtained once from the Moshi instance,
 * handle booleans, nullable strings, item lists and string lists. When every name appears,
 * fromJson calls the primary constructor directly; otherwise it uses a cached, reflectively found
 * constructor that applies the class's own defaults. Writing emits all eleven names in the same
 * order.
 */
package com.evtetec.cuento.webapp.video.espn.model

import com.solrotix.model.componentfeed.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDataEspnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDataEspn>() {

    /**
     * selectName returns the index of a name in this list, so the fromJson branches and their mask
     * bits depend on this order. Adding a property means appending it here, adding a branch and
     * widening the full-mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isPrestitialAd",
        "title",
        "videoObjects",
        "screen",
        "csai",
        "adTag",
        "adUnit",
        "playLocation",
        "rosterPlayerIds",
        "playbackOrigin",
        "sportId"
    )

    /**
     * Shared by both boolean properties, isPrestitialAd and csai.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "prestitialAd"
    )

    /**
     * Shared by all seven nullable string properties, even though it is created under the name
     * title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Each Item element is delegated to whatever adapter Moshi has for Item.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Item::class.java),
        emptySet(),
        "videoObjects"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "rosterPlayerIds"
    )

    /**
     * The defaults constructor is looked up by reflection on the first read that misses a name.
     * Volatile makes the stored reference visible to other threads, and a race at worst repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoDataEspn>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoDataEspn)"
    }

    /**
     * Expects the reader at the start of an object. Util.unexpectedNull throws when either boolean
     * is JSON null.
     */
    override fun fromJson(reader: JsonReader): VideoDataEspn {
        reader.beginObject()

        // The false starting values are only placeholders: if the name never appears, its mask bit
        // stays set and the constructor's declared default replaces the value.
        var prestitialAdValue: Boolean? = false
        var titleValue: String? = null
        var videoObjectsValue: List<Item>? = null
        var screenValue: String? = null
        var csaiValue: Boolean? = false
        var adTagValue: String? = null
        var adUnitValue: String? = null
        var playLocationValue: String? = null
        var rosterPlayerIdsValue: List<String>? = null
        var playbackOriginValue: String? = null
        var sportIdValue: String? = null
        // Bits still set mark properties absent from the JSON; the defaults constructor fills those in.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    prestitialAdValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "prestitialAd",
                            "isPrestitialAd",
                            reader
                        )
                    // Clears bit 0, and branch n clears bit n. For example, 0xfffffffe, 0xfffffffd
                    // and 0xfffffffb each zero exactly one of the low eleven bits.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    // A JSON null is kept as null and still clears the bit, so an explicit null
                    // differs from an absent name, which gets the default.
                    titleValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    videoObjectsValue = nullableListOfItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    screenValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    csaiValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "csai",
                            "csai",
                            reader
                        )
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    adTagValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    adUnitValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    playLocationValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    rosterPlayerIdsValue = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    playbackOriginValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    sportIdValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has the low eleven bits clear, meaning all eleven names were seen. Example:
        // JSON with every name except sportId leaves bit 10 set, so mask is 0xfffffc00, the else
        // branch runs and sportId gets its declared default.
        return if (mask == 0xfffff800.toInt()) {
            // These casts cannot fail because both boolean branches throw rather than store null.
            VideoDataEspn(
                prestitialAd = prestitialAdValue as Boolean,
                title = titleValue,
                videoObjects = videoObjectsValue,
                screen = screenValue,
                csai = csaiValue as Boolean,
                adTag = adTagValue,
                adUnit = adUnitValue,
                playLocationBackingProperty = playLocationValue,
                rosterPlayerIds = rosterPlayerIdsValue,
                playbackOrigin = playbackOriginValue,
                sportId = sportIdValue
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the eleven properties in order, followed by the int
                // mask and the marker type that identifies the defaults constructor.
                localConstructor = VideoDataEspn::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Set bits in the mask tell this constructor which arguments to replace with defaults;
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                prestitialAdValue,
                titleValue,
                videoObjectsValue,
                screenValue,
                csaiValue,
                adTagValue,
                adUnitValue,
                playLocationValue,
                rosterPlayerIdsValue,
                playbackOriginValue,
                sportIdValue,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VideoDataEspn?,
    ) {
        // Null values must go through a nullSafe wrapper; this adapter itself writes only non-null
        // objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven names are written every time; whether a null value keeps its name in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isPrestitialAd")
        booleanAdapter.toJson(writer, value_.prestitialAd)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("videoObjects")
        nullableListOfItemAdapter.toJson(writer, value_.videoObjects)
        writer.name("screen")
        nullableStringAdapter.toJson(writer, value_.screen)
        writer.name("csai")
        booleanAdapter.toJson(writer, value_.csai)
        writer.name("adTag")
        nullableStringAdapter.toJson(writer, value_.adTag)
        writer.name("adUnit")
        nullableStringAdapter.toJson(writer, value_.adUnit)
        // Written from playLocationBackingProperty, the same field fromJson fills, so a round trip
        // keeps the raw value.
        writer.name("playLocation")
        nullableStringAdapter.toJson(writer, value_.playLocationBackingProperty)
        writer.name("rosterPlayerIds")
        nullableListOfStringAdapter.toJson(writer, value_.rosterPlayerIds)
        writer.name("playbackOrigin")
        nullableStringAdapter.toJson(writer, value_.playbackOrigin)
        writer.name("sportId")
        nullableStringAdapter.toJson(writer, value_.sportId)
        writer.endObject()
    }
}
