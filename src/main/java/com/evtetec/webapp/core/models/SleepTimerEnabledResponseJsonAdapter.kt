/*
 * Converts SleepTimerEnabledResponse to and from a JSON object holding one "sleepTimerEnabled"
 * field. fromJson matches names against a prebuilt options table and passes values to a nullable
 * Boolean adapter from Moshi, skipping any other name. toJson writes the field through the same
 * adapter.
 */
package com.evtetec.webapp.core.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SleepTimerEnabledResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SleepTimerEnabledResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sleepTimerEnabled")

    /**
     * javaObjectType asks Moshi for the boxed Boolean type, so this adapter can accept and produce
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "sleepTimerEnabled")

    override fun toString(): String = Strings.buildString(47,
            "GeneratedJsonAdapter"+'('+"SleepTimerEnabledResponse"+')')

    override fun fromJson(reader: JsonReader): SleepTimerEnabledResponse {
        var sleepTimerEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing field and an explicit JSON null both leave sleepTimerEnabled null, and
                // if the name repeats, the last value wins.
                0 -> sleepTimerEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SleepTimerEnabledResponse(
                sleepTimerEnabled = sleepTimerEnabled
                )
    }

    override fun toJson(writer: JsonWriter, value_: SleepTimerEnabledResponse?) {
        // A null response is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sleepTimerEnabled")
        nullableBooleanAdapter.toJson(writer, value_.sleepTimerEnabled)
        writer.endObject()
    }
}
