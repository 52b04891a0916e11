/*
 * Reads and writes LinearIds as a JSON object with four string keys through Moshi. fromJson reads
 * each key with the matching string adapter and records in a bit mask which of the defaultable
 * keys, channelId and pccAiringId, were seen. It then calls the constructor directly or calls a
 * cached defaults constructor found by reflection. availId and alid must be present and non-null.
 * toJson writes all four keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.LinearIds
import com.evtetec.dmp.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see [JsonAdapter]
 */
internal class LinearIdsJsonAdapter(moshi: Moshi) : JsonAdapter<LinearIds>() {
    /**
     * The order sets the index that selectName returns: 0 channelId, 1 availId, 2 alid, 3
     * pccAiringId, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "availId", "alid", "pccAiringId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "availId")

    @Volatile
    private var constructorRef: Constructor<LinearIds>? = null

    override fun toString(): String = StringDecoder.build(31, "GeneratedJsonAdapter(LinearIds)")

    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): LinearIds {
        reader.beginObject()
        var channelId: String? = null
        var availId: String? = null
        var alid: String? = null
        var pccAiringId: String? = null
        // Every bit starts set, and a cleared bit marks a defaultable parameter that appeared in
        // the input: bit 0 for channelId, bit 3 for pccAiringId.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // constructor default.
                    mask0 = mask0 and 1.inv()
                }
                // A JSON null here throws at once, while an absent key is only caught after the
                // loop by missingProperty.
                1 -> availId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availId",
                            "availId",
                            reader
                        )
                2 -> alid =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alid", "alid", reader)
                3 -> {
                    pccAiringId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF6 has only bits 0 and 3 clear, meaning both channelId and pccAiringId were
        // present; for example, input with just availId and alid leaves the mask at -1 and takes
        // the reflective path so the constructor supplies the defaults.
        if (mask0 == 0xFFFFFFF6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LinearIds(
                channelId = channelId,
                availId = availId
                    ?: throw Util.missingProperty("availId", "availId", reader),
                alid = alid ?: throw Util.missingProperty("alid", "alid", reader),
                pccAiringId = pccAiringId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor. Use the cached one if available.
            val localConstructor = constructorRef ?: LinearIds::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The missingProperty checks run while the arguments are built, so a missing availId
            // or alid throws before the constructor is invoked; the trailing null fills the marker
            // parameter.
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

    override fun toJson(writer: JsonWriter, value_: LinearIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, and a null channelId or pccAiringId
        // is still handed to the nullable adapter.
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
