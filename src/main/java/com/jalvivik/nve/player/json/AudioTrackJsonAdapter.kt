/*
 * Converts AudioTrack to and from a JSON object with nine keys, using shared Int, String and
 * Boolean adapters. fromJson records which keys appeared in a bit mask. When all nine are present
 * it calls the primary constructor directly. Otherwise it calls the Kotlin default-arguments
 * constructor by reflection, so the missing fields take the data class defaults. That reflected
 * constructor is looked up once and cached in a volatile field, and toJson writes all nine keys in
 * constructor order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioTrackJsonAdapter(moshi: Moshi) : JsonAdapter<AudioTrack>() {
    /**
     * The position of each name is the index that the when branches in fromJson match, so
     * reordering names here means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "codec", "name",
            "channels",
            "language", "auto_select", "is_default", "characteristics", "is_descriptive_audio")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "codec")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "autoSelect")

    /**
     * Caches the default-arguments constructor. It is volatile so that a lookup made on one thread
     * is visible to others; threads that race on the first use at worst each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<AudioTrack>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AudioTrack)"

    override fun fromJson(reader: JsonReader): AudioTrack {
        var id = 0
        var codec: String? = null
        var label: String? = null
        var channels: String? = null
        var language: String? = null
        var autoSelect = false
        var default = false
        var characteristics: String? = null
        var descriptiveAudio = false
        // Starts with every bit set, and each key read clears its own bit: id clears bit 0 (value
        // 1), codec bit 1 (value 2), and so on up to is_descriptive_audio, which clears bit 8
        // (value 256). A bit still set tells the default-arguments constructor to use that
        // parameter's default.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of falling back to the default, because id
                    // is a non-null Int; every other branch does the same for its field.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask1 = mask1 and (1.inv())
                }

                1 -> {
                    codec = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("codec", "codec", reader)
                    mask1 = mask1 and (2.inv())
                }

                2 -> {
                    label = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "name", reader)
                    mask1 = mask1 and (4.inv())
                }

                3 -> {
                    channels = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channels", "channels", reader)
                    mask1 = mask1 and (8.inv())
                }

                4 -> {
                    language = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("language", "language", reader)
                    mask1 = mask1 and (16.inv())
                }

                5 -> {
                    autoSelect = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("autoSelect", "auto_select", reader)
                    mask1 = mask1 and (32.inv())
                }

                6 -> {
                    default = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("default", "is_default", reader)
                    mask1 = mask1 and (64.inv())
                }

                7 -> {
                    characteristics = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "characteristics", "characteristics", reader
                            )
                    mask1 = mask1 and (128.inv())
                }

                8 -> {
                    descriptiveAudio = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "descriptiveAudio", "is_descriptive_audio", reader
                            )
                    mask1 = mask1 and (256.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the nine low bits of -1 leaves -512, so this check means every key was seen. If
        // only channels is missing, bit 3 stays set, mask1 is -504, and the reflective path runs.
        if (mask1 == -512) {
            // All parameters present, arguments match constructor order
            return AudioTrack(
                    id, codec!!, label!!, channels!!, language!!, autoSelect, default,
                    characteristics!!, descriptiveAudio
            )
        } else {
            // Some parameters are absent, arguments don't match constructor order, use reflection
            val localConstructor = this.constructorRef ?: {
                // The parameter list is the nine property types followed by an Int mask and
                // Moshi's marker type, which matches Kotlin's synthetic default-arguments
                // constructor.
                AudioTrack::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                        .apply {
                            this@AudioTrackJsonAdapter.constructorRef = this
                        }
            }()
            // Absent fields pass placeholder values of null, 0 or false, and these are replaced by
            // defaults because their mask bit is set; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id, codec, label, channels, language, autoSelect, default, characteristics,
                descriptiveAudio, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioTrack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property even when it equals its default, so reading this output back
        // always takes the direct-constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("codec")
        stringAdapter.toJson(writer, value_.codec)
        writer.name("name")
        stringAdapter.toJson(writer, value_.label)
        writer.name("channels")
        stringAdapter.toJson(writer, value_.channels)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("auto_select")
        booleanAdapter.toJson(writer, value_.autoSelect)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.default)
        writer.name("characteristics")
        stringAdapter.toJson(writer, value_.characteristics)
        writer.name("is_descriptive_audio")
        booleanAdapter.toJson(writer, value_.descriptiveAudio)
        writer.endObject()
    }
}
