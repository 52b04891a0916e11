package com.solrotix.api.sportscenter.core.adapters

import com.solrotix.api.sportscenter.core.models.AnyOfBlackout
import com.solrotix.api.sportscenter.core.models.EventBlackoutApiModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

/**
 * This class will parse incoming JSON values in to either a simple String or an object
 * The Kotlin sealed class [AnyOfBlackout] is used for the case where the value can contain
 * One of a certain ApiModel
 */
class AnyOfBlackoutApiModelAdapter(moshi: Moshi) {

    private val stringAdapter = moshi.adapter<String?>(String::class.java)
    private val eventBlackoutAdapter = moshi.adapter<EventBlackoutApiModel?>(EventBlackoutApiModel::class.java)

    @FromJson
    fun fromJson(jsonReader: JsonReader): AnyOfBlackout {
        // Map the next JSON token to the kind of value it holds
        val valueType = when (jsonReader.peek()) {
            // Only an object or a string is accepted; arrays, numbers, booleans and null all reach
            // the Unknown type error.
            JsonReader.Token.BEGIN_OBJECT -> BlackoutValueType.OBJECT
            JsonReader.Token.STRING -> BlackoutValueType.STRING
            else -> null
        }
        return when (valueType) {
            BlackoutValueType.STRING -> {
                // A string token should never parse to null, but a null result is still rejected
                // rather than returned.
                val stringBlackout = stringAdapter.fromJson(jsonReader)?.let { AnyOfBlackout.StringBlackout(it) }
                stringBlackout ?: throw JsonDataException("No entity object parsed")
            }
            BlackoutValueType.OBJECT -> {
                // Delegates the whole object to the EventBlackoutApiModel adapter, which consumes
                // it from the reader.
                val eventBlackout = eventBlackoutAdapter.fromJson(jsonReader)?.let { AnyOfBlackout.EventBlackout(it) }
                eventBlackout ?: throw JsonDataException("No entity object parsed")
            }
            else -> throw JsonDataException("Unknown type")
        }
    }

    // This will take the type and convert it back to the original JSON value
    @ToJson
    fun toJson(jsonWriter: JsonWriter, value: AnyOfBlackout) {
        // Exhaustive over the sealed class, so each subtype is written back as the JSON shape it
        // was read from.
        when (value) {
            is AnyOfBlackout.StringBlackout -> stringAdapter.toJson(jsonWriter, value.value)
            is AnyOfBlackout.EventBlackout -> eventBlackoutAdapter.toJson(jsonWriter, value.model)
        }
    }
}
