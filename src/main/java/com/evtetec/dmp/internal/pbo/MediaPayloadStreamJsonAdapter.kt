package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MediaPayloadStreamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaPayloadStream>() {
    /**
     * Names here are the wire keys; reordering them changes the indices that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sources", "attributes",
        "variants", "renditions", "qosDecisions", "streamingType", "insertion", "editorial",
        "adsQos", "playbackRights")

    private val listOfSourceInfoAdapter: JsonAdapter<List<SourceInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SourceInfo::class.java), emptySet(), "sources")


    private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?> =
        moshi.adapter(PlaybackAttributes::class.java, emptySet(), "attributes")


    private val listOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackVariant::class.java), emptySet(), "variants")


    private val playbackRenditionsAdapter: JsonAdapter<PlaybackRenditions> =
        moshi.adapter(PlaybackRenditions::class.java, emptySet(), "renditions")


    private val nullableQosDecisionsResponseAdapter: JsonAdapter<QosDecisionsResponse?> =
        moshi.adapter(QosDecisionsResponse::class.java, emptySet(), "qosDecisions")


    private val streamingTypeAdapter: JsonAdapter<StreamingType> =
        moshi.adapter(StreamingType::class.java, emptySet(), "streamingType")


    private val nullableInsertionAdapter: JsonAdapter<Insertion?> =
        moshi.adapter(Insertion::class.java, emptySet(),
            "insertion")


    private val nullableListOfEditorialAdapter: JsonAdapter<List<Editorial>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Editorial::class.java), emptySet(),
            "editorial")


    private val adsQosAdapter: JsonAdapter<AdsQos> =
        moshi.adapter(AdsQos::class.java, emptySet(), "adsQos")


    private val nullableMediaPlaybackRightsAdapter: JsonAdapter<MediaPlaybackRights?> =
        moshi.adapter(MediaPlaybackRights::class.java, emptySet(),
            "playbackRights")


    /**
     * Capacity 40 covers the fixed text "GeneratedJsonAdapter(MediaPayloadStream)", which is
     * exactly 40 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MediaPayloadStream").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaPayloadStream {
        // These locals start at the same defaults as the constructor, so fields missing from the
        // JSON end up equal to the data-class defaults.
        var sources: List<SourceInfo> = emptyList()
        var attributes: PlaybackAttributes? = null
        var variants: List<PlaybackVariant> = emptyList()
        var renditions: PlaybackRenditions = PlaybackRenditions()
        var qosDecisions: QosDecisionsResponse? = null
        var streamingType: StreamingType = StreamingType.VOD
        var insertion: Insertion? = null
        var editorial: List<Editorial>? = null
        var adsQos: AdsQos = AdsQos()
        var playbackRights: MediaPlaybackRights? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index order must match the names in options: selectName returns 0 for "sources"
            // through 9 for "playbackRights", and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so newer server fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null throws here rather than falling back to the
                // default; only an absent key keeps emptyList().
                0 -> sources = listOfSourceInfoAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sources", "sources", reader)
                // Nullable fields accept an explicit JSON null and store it without error.
                1 -> attributes = nullablePlaybackAttributesAdapter.fromJson(reader)
                2 -> variants = listOfPlaybackVariantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variants", "variants", reader)
                3 -> renditions = playbackRenditionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("renditions", "renditions", reader)
                4 -> qosDecisions = nullableQosDecisionsResponseAdapter.fromJson(reader)
                5 -> streamingType = streamingTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("streamingType", "streamingType", reader)
                6 -> insertion = nullableInsertionAdapter.fromJson(reader)
                7  -> editorial = nullableListOfEditorialAdapter.fromJson(reader)
                8 -> adsQos = adsQosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adsQos", "adsQos", reader)
                9 -> playbackRights = nullableMediaPlaybackRightsAdapter.fromJson(reader)
            }
        }
        // endObject runs only after every name is consumed; the last value read for a repeated key
        // wins.
        reader.endObject()

        return MediaPayloadStream(sources, attributes, variants, renditions, qosDecisions, streamingType,
            insertion, editorial, adsQos, playbackRights)
    }

    override fun toJson(writer: JsonWriter, value_: MediaPayloadStream?) {
        // This adapter is not null-safe itself; callers writing a nullable payload must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are always written, nullable ones as JSON null, so output never omits a
        // field and round-trips through fromJson.
        writer.beginObject()
        writer.name("sources")
        listOfSourceInfoAdapter.toJson(writer, value_.sources)
        writer.name("attributes")
        nullablePlaybackAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("variants")
        listOfPlaybackVariantAdapter.toJson(writer, value_.variants)
        writer.name("renditions")
        playbackRenditionsAdapter.toJson(writer, value_.renditions)
        writer.name("qosDecisions")
        nullableQosDecisionsResponseAdapter.toJson(writer, value_.qosDecisions)
        writer.name("streamingType")
        streamingTypeAdapter.toJson(writer, value_.streamingType)
        writer.name("insertion")
        nullableInsertionAdapter.toJson(writer, value_.insertion)
        writer.name("editorial")
        nullableListOfEditorialAdapter.toJson(writer, value_.editorial)
        writer.name("adsQos")
        adsQosAdapter.toJson(writer, value_.adsQos)
        writer.name("playbackRights")
        nullableMediaPlaybackRightsAdapter.toJson(writer, value_.playbackRights)
        writer.endObject()
    }

}
