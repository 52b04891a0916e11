/*
 * Turns a JSON object into a VideoData and writes a VideoData back as JSON using Moshi's reader
 * and writer. fromJson reads keys in any order, looks each one up against a fixed name table, and
 * records which of the twelve fields were present as bits in an int mask. It then calls
 * VideoData's synthetic defaults constructor with all values plus that mask, so Kotlin default
 * values fill in any fields the JSON left out. The reflective constructor is looked up on the
 * first call and cached for later calls. toJson writes all twelve keys in a fixed order.
 */
package com.solrotix.fantasy.activity.browser.model

import com.solrotix.model.componentfeed.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [VideoData].
 */
internal class VideoDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VideoData>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson; note that "URL" and "isPrestitialAd" are the JSON keys for the url and
     * prestitialAd properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videos",
            "URL",
            "isPrestitialAd",
            "deviceId",
            "minimumDuration",
            "title",
            "videoObjects",
            "screen",
            "adUnit",
            "csai",
            "adTag",
            "playLocation")

    private val videosAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "videos")

    /**
     * This single nullable String adapter is shared by all seven string fields, so an explicit
     * JSON null for any of them is accepted.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Shared by prestitialAd and csai; because the type is non-null, fromJson turns a JSON null
     * into an error for both.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "prestitialAd")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "minimumDuration")

    private val videoObjectsAdapter: JsonAdapter<List<Item>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
                    "videoObjects")

    /**
     * Holds the defaults constructor after its first reflective lookup so later parses skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoData>? = null

    override fun fromJson(reader: JsonReader): VideoData {
        var videos: List<String>? = null
        var url: String? = null
        // False and 0L are only placeholders for keys the JSON leaves out; their mask bit stays
        // set, so the constructor uses the declared default instead.
        var prestitialAd: Boolean? = false
        var deviceId: String? = null
        var minimumDuration: Long? = 0L
        var title: String? = null
        var videoObjects: List<Item>? = null
        var screen: String? = null
        var adUnit: String? = null
        var csai: Boolean? = false
        var adTag: String? = null
        var playLocation: String? = null

        // Starts with every bit set, and each field read clears its own bit (bit 0 for videos up
        // to bit 11 for playLocation). For example, JSON holding only videos and title gives -1
        // and ~0x1 and ~0x20 = 0xffffffde.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null field fails with the Moshi property and
                    // JSON names instead of being stored.
                    videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
                            "videos", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Nullable field, so a JSON null is stored as is and still clears the bit.
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prestitialAd = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("prestitialAd", "isPrestitialAd", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    minimumDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minimumDuration", "minimumDuration", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    videoObjects = videoObjectsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    screen = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    adUnit = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    csai = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csai",
                            "csai", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    adTag = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    playLocation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value must be consumed so that the next hasNext
                    // and selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once into a local means the null check and the call both use
        // the same reference.
        val localConstructor: Constructor<VideoData>? = this.constructorRef
        return if (localConstructor == null) {
            // The parameters are the twelve property types in declaration order, then the int mask
            // and the marker type that pick out Kotlin's synthetic defaults constructor.
            val constructor = VideoData::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            // The trailing null fills the marker parameter, which only serves to tell this
            // constructor apart from the others.
            constructor.newInstance(videos,
                    url,
                    prestitialAd,
                    deviceId,
                    minimumDuration,
                    title,
                    videoObjects,
                    screen,
                    adUnit,
                    csai,
                    adTag,
                    playLocation,
                    mask0,
                    null)
        } else {
            localConstructor.newInstance(videos, url, prestitialAd, deviceId,
                    minimumDuration, title, videoObjects, screen, adUnit, csai, adTag,
                    playLocation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoData?) {
        // Writing a null needs a nullSafe wrapper; this adapter only accepts a real VideoData.
        if (value == null) {
            throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, including nullable ones, under the same JSON names that options reads,
        // so output parses back through fromJson.
        writer.beginObject()
        writer.name("videos")
        videosAdapter.toJson(writer, value.videos)
        writer.name("URL")
        stringAdapter.toJson(writer, value.url)
        writer.name("isPrestitialAd")
        booleanAdapter.toJson(writer, value.prestitialAd)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("minimumDuration")
        longAdapter.toJson(writer, value.minimumDuration)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("videoObjects")
        videoObjectsAdapter.toJson(writer, value.videoObjects)
        writer.name("screen")
        stringAdapter.toJson(writer, value.screen)
        writer.name("adUnit")
        stringAdapter.toJson(writer, value.adUnit)
        writer.name("csai")
        booleanAdapter.toJson(writer, value.csai)
        writer.name("adTag")
        stringAdapter.toJson(writer, value.adTag)
        writer.name("playLocation")
        // The playLocation key is filled from playLocationBackingProperty, not from a property
        // named playLocation.
        stringAdapter.toJson(writer, value.playLocationBackingProperty)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoData)"
}
