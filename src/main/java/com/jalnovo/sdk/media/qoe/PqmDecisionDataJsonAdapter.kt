/*
 * Moshi adapter for PqmDecisionData, built the same way as the playlist adapter. fromJson matches
 * keys by index into nullable locals, then builds the object with named arguments. It throws for
 * the first required field that is still missing. toJson writes the five keys in a fixed order.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class PqmDecisionDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PqmDecisionData>() {

    /**
     * This index order must match the when branches 0 to 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("nextAction", "nextCdnUrl", "nextVideoBitrate", "estimateBandwidth",
                    "perceivedBandwidth")

    private val snapshotNextActionAdapter: JsonAdapter<SnapshotNextAction> =
            moshi.adapter<SnapshotNextAction>(SnapshotNextAction::class.java, emptySet<Annotation>(),
                    "nextAction")

    /**
     * Used only for nextCdnUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "nextCdnUrl")

    /**
     * Shared by all three Long fields: nextVideoBitrate, estimateBandwidth and perceivedBandwidth.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet<Annotation>(), "nextVideoBitrate")

    /**
     * Capacity 37 is 21 characters of prefix, 15 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PqmDecisionData")
            .append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PqmDecisionData {
        // A null after the loop means the key was absent; for a duplicate key the last value wins.
        var nextAction: SnapshotNextAction? = null
        var nextCdnUrl: String? = null
        var nextVideoBitrate: Long? = null
        var estimateBandwidth: Long? = null
        var perceivedBandwidth: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips an unrecognised key together with its value, so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nextAction = snapshotNextActionAdapter.fromJson(reader)
                            ?: throw unexpectedNull("nextAction", "nextAction", reader)
                }
                1 -> {
                    // A nextCdnUrl that is present but null is an error, unlike an absent one,
                    // which the default below covers.
                    nextCdnUrl = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("nextCdnUrl", "nextCdnUrl", reader)
                }
                2 -> {
                    nextVideoBitrate = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("nextVideoBitrate", "nextVideoBitrate", reader)
                }
                3 -> {
                    estimateBandwidth = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("estimateBandwidth", "estimateBandwidth", reader)
                }
                4 -> {
                    perceivedBandwidth = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("perceivedBandwidth", "perceivedBandwidth",
                                    reader)
                }
            }
        }
        // The required-field checks run only after the object has been fully consumed.
        reader.endObject()
        // Named arguments are evaluated in the order they are written, so missing fields are
        // reported in this order: nextAction, then nextVideoBitrate, estimateBandwidth and
        // perceivedBandwidth.
        return PqmDecisionData(
                nextAction = nextAction ?:
                    throw missingProperty("nextAction", "nextAction", reader),
                // an absent nextCdnUrl falls back to the constructor's default
                nextCdnUrl = nextCdnUrl ?: "",
                nextVideoBitrate = nextVideoBitrate ?:
                    throw missingProperty("nextVideoBitrate", "nextVideoBitrate", reader),
                estimateBandwidth = estimateBandwidth ?:
                    throw missingProperty("estimateBandwidth", "estimateBandwidth", reader),
                perceivedBandwidth = perceivedBandwidth ?:
                    throw missingProperty("perceivedBandwidth", "perceivedBandwidth", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PqmDecisionData?) {
        // Null input is refused; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextAction")
        this.snapshotNextActionAdapter.toJson(writer, value_.nextAction)
        writer.name("nextCdnUrl")
        this.stringAdapter.toJson(writer, value_.nextCdnUrl)
        writer.name("nextVideoBitrate")
        this.longAdapter.toJson(writer, value_.nextVideoBitrate)
        writer.name("estimateBandwidth")
        this.longAdapter.toJson(writer, value_.estimateBandwidth)
        writer.name("perceivedBandwidth")
        this.longAdapter.toJson(writer, value_.perceivedBandwidth)
        // For a non-null value, all five keys are written, including nextCdnUrl when it holds its
        // default.
        writer.endObject()
    }

}
