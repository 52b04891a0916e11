/*
 * Reads and writes Ads as a JSON object with the keys vod, live and breakProgressEventIntervalMs,
 * handing the nested values to adapters obtained from the given Moshi instance. fromJson collects
 * the fields in any order into local nullables, skips unknown names along with their values, lets
 * a repeated key overwrite the earlier value, and builds Ads only after the object closes. vod and
 * live must be present and non-null, while the interval may be missing or null.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.evtetec.dmp.internal.pcs.Ads>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vod",
            "live",
            "breakProgressEventIntervalMs")
    private val vodConfigAdapter: JsonAdapter<com.evtetec.dmp.internal.pcs.VodConfig> =
            moshi.adapter(com.evtetec.dmp.internal.pcs.VodConfig::class.java, emptySet(), "vod")
    private val liveConfigAdapter: JsonAdapter<com.evtetec.dmp.internal.pcs.LiveConfig> =
            moshi.adapter(com.evtetec.dmp.internal.pcs.LiveConfig::class.java, emptySet(), "live")
    private val nullableLongAdapter: JsonAdapter<kotlin.Long?> =
            moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(),
            "breakProgressEventIntervalMs")
    /**
     * A capacity of 25 is the exact length of "GeneratedJsonAdapter(Ads)".
     */
    public override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(").append("Ads").append(')') }
    public override fun fromJson(reader: JsonReader): com.evtetec.dmp.internal.pcs.Ads {
        var vod: com.evtetec.dmp.internal.pcs.VodConfig? = null
        var live: com.evtetec.dmp.internal.pcs.LiveConfig? = null
        var breakProgressEventIntervalMs: kotlin.Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for vod fails here, while an absent vod fails below as a
                // missing property.
                0 -> vod = vodConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vod",
                        "vod", reader)
                1 -> live = liveConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live",
                        "live", reader)
                // A null value and an absent key are treated the same; both leave the interval
                // null.
                2 -> breakProgressEventIntervalMs = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = com.evtetec.dmp.internal.pcs.Ads(
            vod = vod ?: throw Util.missingProperty("vod", "vod", reader),
            live = live ?: throw Util.missingProperty("live", "live", reader),
            breakProgressEventIntervalMs = breakProgressEventIntervalMs
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: com.evtetec.dmp.internal.pcs.Ads?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vod")
        vodConfigAdapter.toJson(writer, value_.vod)
        writer.name("live")
        liveConfigAdapter.toJson(writer, value_.live)
        writer.name("breakProgressEventIntervalMs")
        nullableLongAdapter.toJson(writer, value_.breakProgressEventIntervalMs)
        writer.endObject()
    }
}
