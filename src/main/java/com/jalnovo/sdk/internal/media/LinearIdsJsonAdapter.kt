/*
 * Converts LinearIds, where availId and alid are required and channelId and pccAiringId default to
 * null. fromJson records in mask0 which defaulted keys it read: reading channelId clears bit 0 and
 * reading pccAiringId clears bit 3. After endObject, the mask selects a constructor. The primary
 * constructor is used when both keys were read; otherwise the default-filling constructor is used,
 * and it supplies the defaults for the bits still set.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes LinearIds.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
internal class LinearIdsJsonAdapter(moshi: Moshi) : JsonAdapter<LinearIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "availId", "alid", "pccAiringId")

    /**
     * Shared by channelId and pccAiringId. A JSON null is kept as null, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * Shared by the two required ids, availId and alid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "availId")

    /**
     * Volatile, so a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<LinearIds>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LinearIds)"

    override fun fromJson(reader: JsonReader): LinearIds {
        var channelId: String? = null
        var availId: String? = null
        var alid: String? = null
        var pccAiringId: String? = null
        // All bits start set, meaning every defaulted property still has to take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    // 0x1.inv() is all ones except bit 0, so the and clears only the bit of the
                    // first constructor parameter.
                    mask0 = mask0 and 0x1.inv()
                }
                // Required keys change no mask bit, because they have no default to fall back on.
                1 -> availId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availId", "availId", reader)
                2 -> alid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alid", "alid", reader)
                3 -> {
                    pccAiringId = nullableStringAdapter.fromJson(reader)
                    // pccAiringId is the fourth parameter, so its bit is 3, with value 8.
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // mask0 equals -1 minus 1 minus 8, which is -10, only when both channelId and pccAiringId
        // were read. For example, a payload with only availId and alid leaves mask0 at -1 and
        // takes the else branch.
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -10) {
            // In either branch, a missing availId or alid fails with missingProperty, and availId
            // is checked first.
            @Suppress("UNCHECKED_CAST")
            return LinearIds(
                channelId = channelId,
                availId = availId ?: throw Util.missingProperty("availId", "availId", reader),
                alid = alid ?: throw Util.missingProperty("alid", "alid", reader),
                pccAiringId = pccAiringId
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<LinearIds> = this.constructorRef
                ?: LinearIds::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The four values are followed by the mask and a null marker. For each parameter whose
            // bit is still set, the constructor uses the default instead of the value passed.
            return localConstructor.newInstance(
                channelId,
                availId ?: throw Util.missingProperty("availId", "availId", reader),
                alid ?: throw Util.missingProperty("alid", "alid", reader),
                pccAiringId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four names. A null id goes through the nullable adapter, and the writer's
     * serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value_: LinearIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("availId")
        stringAdapter.toJson(writer, value_.availId)
        writer.name("alid")
        stringAdapter.toJson(writer, value_.alid)
        writer.name("pccAiringId")
        nullableStringAdapter.toJson(writer, value_.pccAiringId)
        writer.endObject()
    }
}
