/*
 * Turns a JSON object into a PushNotification and back, mapping nineteen string properties to JSON
 * keys, several of them hyphenated, such as thread-id for threadId. fromJson matches each name
 * against a fixed option list, keeps the value in a local and clears that property's bit in an Int
 * mask, skipping unknown names. When every key was seen it calls the primary constructor.
 * Otherwise it calls a synthetic constructor that receives the mask; that constructor is looked up
 * by reflection once and cached in a volatile field. toJson writes all nineteen keys in the same
 * order as the options.
 */
package com.solrotix.fantasygames.notifications.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushNotification>() {
    /**
     * selectName returns the position of the matched name in this list, so this order fixes both
     * the when branch taken and the mask bit cleared: index i clears bit 1 shl i, so video-url at
     * index 17 clears 0x20000. Adding or reordering a key means changing the branches, the masks
     * and the final mask check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alert",
        "author",
        "conversation",
        "deepLink",
        "game",
        "hash",
        "swid",
        "thread-id",
        "type",
        "um",
        "umBroadcastId",
        "bloomed-image-url",
        "notificationId",
        "message",
        "thumbnail-url",
        "title",
        "video-thumbnail-url",
        "video-url",
        "json"
    )

    /**
     * One adapter serves all eighteen non-null string properties. Moshi's String adapter returns
     * null for a JSON null, and each branch turns that into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "alert")

    /**
     * Kept apart from stringAdapter because the json property is nullable: a JSON null here is
     * stored as null rather than rejected.
     */
    private val jsonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "json")

    // Synthetic constructor taking a mask of the properties that fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<PushNotification>? = null

    /**
     * Reads one object. A repeated key overwrites the earlier value, and a JSON null for any key
     * but json throws.
     */
    override fun fromJson(reader: JsonReader): PushNotification {
        var alert: String? = null
        var author: String? = null
        var conversation: String? = null
        var deepLink: String? = null
        var game: String? = null
        var hash: String? = null
        var swid: String? = null
        var threadId: String? = null
        var type: String? = null
        var um: String? = null
        var umBroadcastId: String? = null
        var bloomedImageUrl: String? = null
        var notificationId: String? = null
        var message: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var videoThumbnailUrl: String? = null
        var videoUrl: String? = null
        var json: String? = null
        // One bit per property, cleared once the property has been read
        var mask = -1

        // Throws if the next token is not the start of an object, so a top-level array or string
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted name is dropped together with its whole value, nested objects
                    // included, and leaves the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Util.unexpectedNull builds the exception naming both the Kotlin property and
                    // the JSON key, so the error points at the offending field.
                    alert = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "alert", "alert", reader
                    )
                    // Example: from -1 (all 32 bits set) this gives 0xFFFFFFFE. Reading the same
                    // key again leaves the mask as it is.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author", "author", reader
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    conversation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "conversation", "conversation", reader
                    )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deepLink", "deepLink", reader
                    )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    game = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "game", "game", reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hash", "hash", reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    swid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "swid", "swid", reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // The property name and JSON key differ here, so the error carries both
                    // threadId and thread-id.
                    threadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "threadId", "thread-id", reader
                    )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    um = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "um", "um", reader
                    )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    umBroadcastId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "umBroadcastId", "umBroadcastId", reader
                    )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    bloomedImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bloomedImageUrl", "bloomed-image-url", reader
                    )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    notificationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "notificationId", "notificationId", reader
                    )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailUrl", "thumbnail-url", reader
                    )
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    videoThumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoThumbnailUrl", "video-thumbnail-url", reader
                    )
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoUrl", "video-url", reader
                    )
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    // This is the only branch with no null check. A JSON null keeps json null yet
                    // still clears 0x40000, so the null is passed as a read value and no default
                    // is applied.
                    json = jsonAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
            }
        }
        reader.endObject()

        // All 19 properties were read
        if (mask == 0xfff80000.toInt()) {
            // Every cast holds because a cleared bit means its branch stored a non-null string,
            // while json is passed as read, possibly null. Clearing bits 0 to 18 of -1 leaves
            // 0xFFF80000, the value tested above.
            return com.solrotix.fantasygames.notifications.model.PushNotification(
                alert = alert as String,
                author = author as String,
                conversation = conversation as String,
                deepLink = deepLink as String,
                game = game as String,
                hash = hash as String,
                swid = swid as String,
                threadId = threadId as String,
                type = type as String,
                um = um as String,
                umBroadcastId = umBroadcastId as String,
                bloomedImageUrl = bloomedImageUrl as String,
                notificationId = notificationId as String,
                message = message as String,
                thumbnailUrl = thumbnailUrl as String,
                title = title as String,
                videoThumbnailUrl = videoThumbnailUrl as String,
                videoUrl = videoUrl as String,
                json = json
            )
        }
        // Reached when any key was missing. Example: a payload without json keeps bit 0x40000, so
        // mask is 0xFFFC0000. The lookup takes nineteen String parameters, the Int mask and the
        // marker type. Its result is stored in constructorRef so later calls skip reflection.
        val localConstructor: Constructor<PushNotification> = constructorRef
            ?: PushNotification::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Absent properties are passed as null. The synthetic constructor uses the mask to pick
        // which positions take their declared defaults, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            alert,
            author,
            conversation,
            deepLink,
            game,
            hash,
            swid,
            threadId,
            type,
            um,
            umBroadcastId,
            bloomedImageUrl,
            notificationId,
            message,
            thumbnailUrl,
            title,
            videoThumbnailUrl,
            videoUrl,
            json,
            mask,
            null
        )
    }

    /**
     * Writes every property under the same keys fromJson reads, in option order.
     */
    override fun toJson(writer: JsonWriter, value: PushNotification?) {
        // Rejects a null value outright rather than writing a JSON null; the message names
        // nullSafe() as the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        stringAdapter.toJson(writer, value.alert)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("conversation")
        stringAdapter.toJson(writer, value.conversation)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("game")
        stringAdapter.toJson(writer, value.game)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("swid")
        stringAdapter.toJson(writer, value.swid)
        writer.name("thread-id")
        stringAdapter.toJson(writer, value.threadId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("um")
        stringAdapter.toJson(writer, value.um)
        writer.name("umBroadcastId")
        stringAdapter.toJson(writer, value.umBroadcastId)
        writer.name("bloomed-image-url")
        stringAdapter.toJson(writer, value.bloomedImageUrl)
        writer.name("notificationId")
        stringAdapter.toJson(writer, value.notificationId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("thumbnail-url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("video-thumbnail-url")
        stringAdapter.toJson(writer, value.videoThumbnailUrl)
        writer.name("video-url")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("json")
        // json goes through the nullable adapter, since it is the only property that may be null.
        jsonAdapter.toJson(writer, value.json)
        writer.endObject()
    }

    /**
     * The builder's capacity of 38 is the exact result length: 21 characters for
     * GeneratedJsonAdapter(, 16 for PushNotification and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("PushNotification").append(')')
        return sb.toString()
    }
}
