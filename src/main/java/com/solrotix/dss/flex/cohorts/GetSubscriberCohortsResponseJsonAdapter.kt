/*
 * Converts GetSubscriberCohortsResponse to and from a JSON object whose single member, cohorts,
 * holds a list of Cohort objects. Parsing matches each name against the options table, hands the
 * list to a nested adapter taken from the given Moshi instance, and skips every other name.
 * Writing emits only that one member.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSubscriberCohortsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSubscriberCohortsResponse>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("cohorts")
    /**
     * Built for MutableList of Cohort, which on the JVM is the same java.util.List type as the
     * declared List<Cohort>.
     */
    @JvmField val cohortsAdapter: JsonAdapter<List<Cohort>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Cohort::class.java), emptySet(), "cohorts")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetSubscriberCohortsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetSubscriberCohortsResponse {
        reader.beginObject()

        var cohorts: List<Cohort>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A cohorts member given as JSON null throws at once, without waiting for the
                // missing-property check.
                0 -> cohorts = cohortsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cohorts", "cohorts", reader)
            }
        }
        reader.endObject()

        // A response with no cohorts member throws here, but an empty array is accepted and yields
        // an empty list.
        return GetSubscriberCohortsResponse(
            cohorts = cohorts ?: throw Util.missingProperty("cohorts", "cohorts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriberCohortsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cohorts")
        cohortsAdapter.toJson(writer, value_.cohorts)
        writer.endObject()
    }
}
