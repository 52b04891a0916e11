/*
 * Converts a Video to and from a JSON object with Moshi, passing each property to a delegate
 * adapter that is looked up once from the Moshi instance when this adapter is built. fromJson
 * walks the object's keys and stores each recognised value in a local. It also clears that key's
 * bit in a mask. It then builds the Video through its plain constructor when all thirteen keys
 * were seen. Otherwise it uses the Kotlin default-argument constructor, which is found by
 * reflection and cached. toJson writes the same thirteen keys back in a fixed order, with the JSON
 * key duration feeding the durationSeconds property.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Video>() {
    /**
     * Key order here fixes the index selectName returns, and each index matches a branch in
     * fromJson and a mask bit: index n clears bit 1 shl n, so adFreeLink at index 12 clears
     * 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
        "contentURLs", "duration", "headline", "id", "links",
        "posterImage", "share", "thumbnail", "tracking", "cerebroId",
        "link", "adFreeLink")

    /**
     * One String adapter serves all seven string properties: description, headline, posterImage,
     * thumbnail, cerebroId, link and adFreeLink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * Built from the parameterized List<String> type, so contentURLs is read and written as a JSON
     * array of strings.
     */
    private val contentUrlsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "contentURLs")

    /**
     * The boxed Integer type lets the value read for the duration key be held in a nullable Int;
     * the id adapter below uses the boxed Long in the same way.
     */
    private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "durationSeconds")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
        "links")

    private val shareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java, emptySet(),
        "share")

    private val trackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
        emptySet(), "tracking")

    @Volatile
    private var constructorCache: Constructor<Video>? = null

    public override fun fromJson(reader: JsonReader): Video {
        // Starts with every bit set; each recognised key clears its own bit, so a bit still set
        // afterwards marks a property absent from the JSON.
        var mask0 = -1
        var description: String? = null
        var contentURLs: List<String>? = null
        var durationSeconds: Int? = null
        var headline: String? = null
        var mediaId: Long? = null
        var links: Links? = null
        var posterImage: String? = null
        var share: Share? = null
        var thumbnail: String? = null
        var tracking: Tracking? = null
        var cerebroId: String? = null
        var webLink: String? = null
        var adFreeLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there, whose
            // name and value are skipped so unknown keys are ignored; a repeated key overwrites
            // the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    contentURLs = contentUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    durationSeconds = durationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    mediaId = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    posterImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    share = shareAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    tracking = trackingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    cerebroId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    webLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    adFreeLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFE000 has only the low 13 bits clear, which happens only when every key was read,
        // so the plain constructor needs no defaults. Example: JSON holding just id and headline
        // clears 0x10 and 0x8, leaving 0xFFFFFFE7, so the else branch runs.
        if (mask0 == 0xFFFFE000.toInt()) {
            return Video(
                description = description,
                contentURLs = contentURLs,
                durationSeconds = durationSeconds,
                headline = headline,
                id = mediaId,
                links = links,
                posterImage = posterImage,
                share = share,
                thumbnail = thumbnail,
                tracking = tracking,
                cerebroId = cerebroId,
                link = webLink,
                adFreeLink = adFreeLink
            )
        } else {
            // The lookup asks for the thirteen property types followed by an int mask and the
            // marker type, which is the shape Kotlin gives the constructor that fills in default
            // arguments.
            val localConstructor: Constructor<Video> = this.constructorCache ?:
                Video::class.java.getDeclaredConstructor(String::class.java, List::class.java as
                Class<*>, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                Links::class.java, String::class.java, Share::class.java, String::class.java,
                Tracking::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // Kotlin applies the declared default to each parameter whose mask bit is still set
            // and uses the passed value for the rest, so the null locals passed for absent keys
            // are replaced; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                /* p1 = */ description,
                /* p2 = */ contentURLs,
                /* p3 = */ durationSeconds,
                /* p4 = */ headline,
                /* p5 = */ mediaId,
                /* p6 = */ links,
                /* p7 = */ posterImage,
                /* p8 = */ share,
                /* p9 = */ thumbnail,
                /* p10 = */ tracking,
                /* p11 = */ cerebroId,
                /* p12 = */ webLink,
                /* p13 = */ adFreeLink,
                /* p14 = */ mask0,
                /* p15 = */ null
            )
        }
    }

    /**
     * A null Video is refused here, so callers that must write null have to wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written in the same order as options, and every property is handed
        // to its adapter even when null, so how nulls appear depends on those adapters and the
        // writer.
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("contentURLs")
        contentUrlsAdapter.toJson(writer, value_.contentURLs)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.durationSeconds)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("posterImage")
        stringAdapter.toJson(writer, value_.posterImage)
        writer.name("share")
        shareAdapter.toJson(writer, value_.share)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value_.tracking)
        writer.name("cerebroId")
        stringAdapter.toJson(writer, value_.cerebroId)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("adFreeLink")
        stringAdapter.toJson(writer, value_.adFreeLink)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Video): 20 + 1 + 5 + 1 characters.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter").append('(').append("Video").append(')')
    }
}
