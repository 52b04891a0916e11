/*
 * Maps a JSON object onto DmpDocument and back, with one delegate adapter per property, each
 * looked up from Moshi once when this adapter is built. Reading keeps the eight values in local
 * variables and picks the adapter by the index that selectName finds in options. Unknown names are
 * skipped along with their values, and the object is built only after endObject. Only "ads" is
 * checked: a JSON null fails at once and absence fails when the object closes, while the other
 * seven stay null. Writing emits all eight names in the order of options.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DmpDocument]; only "ads" is required.
 */
public class DmpDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<DmpDocument>() {
    /**
     * Each name's position here is its branch number in the when in fromJson, so adding or
     * reordering names must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playback", "linear", "event", "vod",
        "pqoe", "ads", "network", "rendererConfig")
    private val nullablePlaybackConfigAdapter: JsonAdapter<PlaybackConfig?> =
        moshi.adapter(PlaybackConfig::class.java, emptySet(), "playback")
    private val nullableLinearPlaybackConfigAdapter: JsonAdapter<LinearPlaybackConfig?> =
        moshi.adapter(LinearPlaybackConfig::class.java, emptySet(), "linear")
    private val nullableEventPlaybackConfigAdapter: JsonAdapter<EventPlaybackConfig?> =
        moshi.adapter(EventPlaybackConfig::class.java, emptySet(), "event")
    private val nullableVodPlaybackConfigAdapter: JsonAdapter<VodPlaybackConfig?> =
        moshi.adapter(VodPlaybackConfig::class.java, emptySet(), "vod")
    private val nullablePqoeConfigAdapter: JsonAdapter<PqoeConfig?> =
        moshi.adapter(PqoeConfig::class.java, emptySet(), "pqoe")
    private val adsAdapter: JsonAdapter<Ads> = moshi.adapter(Ads::class.java, emptySet(), "ads")
    private val nullablePcsNetworkAdapter: JsonAdapter<PcsNetwork?> =
        moshi.adapter(PcsNetwork::class.java, emptySet(), "network")
    private val nullableRendererConfigAdapter: JsonAdapter<RendererConfig?> =
        moshi.adapter(RendererConfig::class.java, emptySet(), "rendererConfig")

    /**
     * 33 is the exact length of the result: 20 for the prefix, 11 for DmpDocument and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("DmpDocument").append(')')
    }

    override fun fromJson(reader: JsonReader): DmpDocument {
        var playback: PlaybackConfig? = null
        var linear: LinearPlaybackConfig? = null
        var event: EventPlaybackConfig? = null
        var vod: VodPlaybackConfig? = null
        var pqoe: PqoeConfig? = null
        // ads is nullable here only so that its absence can be detected once the loop ends; every
        // other local stays null if its name never appears.
        var ads: Ads? = null
        var network: PcsNetwork? = null
        var rendererConfig: RendererConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name occurs twice, each occurrence is read and the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // playback
                    playback = nullablePlaybackConfigAdapter.fromJson(reader)
                }
                1 -> {
                    // linear
                    linear = nullableLinearPlaybackConfigAdapter.fromJson(reader)
                }
                2 -> {
                    // event
                    event = nullableEventPlaybackConfigAdapter.fromJson(reader)
                }
                3 -> {
                    // vod
                    vod = nullableVodPlaybackConfigAdapter.fromJson(reader)
                }
                4 -> {
                    // pqoe
                    pqoe = nullablePqoeConfigAdapter.fromJson(reader)
                }
                5 -> {
                    // ads
                    ads = adsAdapter.fromJson(reader)
                    // An explicit JSON null for "ads" is rejected here, with the reader's current
                    // path in the JsonDataException, rather than at the end of the object.
                    if (ads == null) {
                        throw Util.unexpectedNull("ads", "ads", reader)
                    }
                }
                6 -> {
                    // network
                    network = nullablePcsNetworkAdapter.fromJson(reader)
                }
                7 -> {
                    // rendererConfig
                    rendererConfig = nullableRendererConfigAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread; skipValue consumes it,
                    // including any nested object or array, so the next hasNext sees the following
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "ads" never appeared, missingProperty raises an error here, after endObject has
        // consumed the closing brace.
        return DmpDocument(
                playback = playback,
                linear = linear,
                event = event,
                vod = vod,
                pqoe = pqoe,
                ads = ads
                    ?: throw Util.missingProperty("ads", "ads", reader),
                network = network,
                rendererConfig = rendererConfig
        )
    }

    override fun toJson(writer: JsonWriter, value: DmpDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null; whether that null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("playback")
        nullablePlaybackConfigAdapter.toJson(writer, value.playback)
        writer.name("linear")
        nullableLinearPlaybackConfigAdapter.toJson(writer, value.linear)
        writer.name("event")
        nullableEventPlaybackConfigAdapter.toJson(writer, value.event)
        writer.name("vod")
        nullableVodPlaybackConfigAdapter.toJson(writer, value.vod)
        writer.name("pqoe")
        nullablePqoeConfigAdapter.toJson(writer, value.pqoe)
        writer.name("ads")
        adsAdapter.toJson(writer, value.ads)
        writer.name("network")
        nullablePcsNetworkAdapter.toJson(writer, value.network)
        writer.name("rendererConfig")
        nullableRendererConfigAdapter.toJson(writer, value.rendererConfig)
        writer.endObject()
    }
}
