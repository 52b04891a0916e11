/*
 * Maps the seven MediaExtras keys to and from JSON. fromJson walks the object once, dispatching
 * each recognised key by its index in options to one of six delegate adapters and clearing that
 * key's bit in mask0. The finished mask decides whether the primary constructor or the synthetic
 * defaults constructor builds the result. toJson writes all seven keys in declaration order
 * through the same adapters.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes MediaExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class MediaExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<MediaExtras>() {
    /**
     * Each name's index here is both its when branch and its mask bit: index n clears 1 shl n, so
     * mediaQualityDefault at index 6 clears 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resolutionDefaults", "playlistUrlHttpProtocolDefault", "adPartner", "securityCheckRequirements", "isContentAccessRestricted", "playbackEncryptionDefault", "mediaQualityDefault")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "resolutionDefaults")

    private val nullableProtocolAdapter: JsonAdapter<Protocol?> = moshi.adapter(Protocol::class.java, emptySet(), "playlistUrlHttpProtocolDefault")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adPartner")

    private val securityCheckRequirementsAdapter: JsonAdapter<SecurityCheckRequirements> = moshi.adapter(SecurityCheckRequirements::class.java, emptySet(), "securityCheckRequirements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isContentAccessRestricted")

    /**
     * One non-null String adapter serves both playbackEncryptionDefault and mediaQualityDefault.
     * The name given is used only in Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playbackEncryptionDefault")

    /**
     * Volatile so that a constructor stored after one reflective lookup is visible to other
     * threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<MediaExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaExtras)"

    override fun fromJson(reader: JsonReader): MediaExtras {
        var resolutionDefaults: List<String>? = null
        var playlistUrlHttpProtocolDefault: Protocol? = null
        var adPartner: String? = null
        var securityCheckRequirements: SecurityCheckRequirements? = null
        // Not null from the start because the synthetic constructor's slot is a primitive boolean,
        // which reflection cannot fill with null. When the key is absent, the set mask bit makes
        // the constructor apply its own default instead.
        var isContentAccessRestricted: Boolean? = false
        var playbackEncryptionDefault: String? = null
        var mediaQualityDefault: String? = null
        // Seven bits track seven keys. Reading only adPartner and mediaQualityDefault gives -1 -
        // 0x4 - 0x40 = -69, so the other five parameters take their defaults. Reading all seven
        // gives -128.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nullable adapters accept an explicit JSON null and still clear the bit,
                    // so null replaces the default rather than falling back to it.
                    resolutionDefaults = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    playlistUrlHttpProtocolDefault = nullableProtocolAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    adPartner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // The last four properties are non-null, so a JSON null for any of them stops
                    // parsing with unexpectedNull, which names the property and the JSON key.
                    securityCheckRequirements = securityCheckRequirementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("securityCheckRequirements", "securityCheckRequirements", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isContentAccessRestricted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isContentAccessRestricted", "isContentAccessRestricted", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    playbackEncryptionDefault = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackEncryptionDefault", "playbackEncryptionDefault", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    mediaQualityDefault = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaQualityDefault", "mediaQualityDefault", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped first and
                    // then its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -128) {
            @Suppress("UNCHECKED_CAST")
            return MediaExtras(
                resolutionDefaults = resolutionDefaults,
                playlistUrlHttpProtocolDefault = playlistUrlHttpProtocolDefault,
                adPartner = adPartner,
                securityCheckRequirements = securityCheckRequirements as SecurityCheckRequirements,
                isContentAccessRestricted = isContentAccessRestricted as Boolean,
                playbackEncryptionDefault = playbackEncryptionDefault as String,
                mediaQualityDefault = mediaQualityDefault as String
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<MediaExtras> = this.constructorRef
                ?: MediaExtras::class.java.getDeclaredConstructor(
                    List::class.java,
                    Protocol::class.java,
                    String::class.java,
                    SecurityCheckRequirements::class.java,
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's declaration order. The non-null Boolean unboxes
            // into the boolean slot, and for any parameter whose mask bit is set, the value passed
            // is ignored.
            return localConstructor.newInstance(
                resolutionDefaults,
                playlistUrlHttpProtocolDefault,
                adPartner,
                securityCheckRequirements,
                isContentAccessRestricted,
                playbackEncryptionDefault,
                mediaQualityDefault,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, nullable ones included. Whether a null value appears in the output is
     * left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MediaExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resolutionDefaults")
        nullableListOfStringAdapter.toJson(writer, value_.resolutionDefaults)
        writer.name("playlistUrlHttpProtocolDefault")
        nullableProtocolAdapter.toJson(writer, value_.playlistUrlHttpProtocolDefault)
        writer.name("adPartner")
        nullableStringAdapter.toJson(writer, value_.adPartner)
        writer.name("securityCheckRequirements")
        securityCheckRequirementsAdapter.toJson(writer, value_.securityCheckRequirements)
        writer.name("isContentAccessRestricted")
        booleanAdapter.toJson(writer, value_.isContentAccessRestricted)
        writer.name("playbackEncryptionDefault")
        stringAdapter.toJson(writer, value_.playbackEncryptionDefault)
        writer.name("mediaQualityDefault")
        stringAdapter.toJson(writer, value_.mediaQualityDefault)
        writer.endObject()
    }
}
