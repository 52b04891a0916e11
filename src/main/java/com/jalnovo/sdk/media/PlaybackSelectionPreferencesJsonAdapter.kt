package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PlaybackSelectionPreferences.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
internal class PlaybackSelectionPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferDtsx", "prefer3d")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "preferDtsx")

    @Volatile
    private var constructorRef: Constructor<PlaybackSelectionPreferences>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackSelectionPreferences)"

    override fun fromJson(reader: JsonReader): PlaybackSelectionPreferences {
        var preferDtsx: Boolean? = null
        var prefer3d: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> preferDtsx = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preferDtsx", "preferDtsx", reader)
                1 -> {
                    prefer3d = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefer3d", "prefer3d", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return PlaybackSelectionPreferences(
                preferDtsx = preferDtsx ?: throw Util.missingProperty("preferDtsx", "preferDtsx", reader),
                prefer3d = prefer3d as Boolean
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<PlaybackSelectionPreferences> = this.constructorRef
                ?: PlaybackSelectionPreferences::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                preferDtsx ?: throw Util.missingProperty("preferDtsx", "preferDtsx", reader),
                prefer3d,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferDtsx")
        booleanAdapter.toJson(writer, value_.preferDtsx)
        writer.name("prefer3d")
        booleanAdapter.toJson(writer, value_.prefer3d)
        writer.endObject()
    }
}
