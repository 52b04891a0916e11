package com.jalnovo.sdk.internal.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.graphql.adapter.CustomScalarTypeAdapterEntry
import com.jalnovo.sdk.internal.networking.ConverterProvider
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * The Apollo adapters of the GraphQL custom scalars. [defaultAdapters] reads and writes the
 * DateTime scalar as a Joda [DateTime] through the SDK's identity Moshi converter, so it takes the
 * same date format as the rest of the SDK; [overrideAdapters] are added after the defaults when
 * set.
 */
internal class CustomScalarTypeAdapterProvider @Inject constructor(
    converterProvider: ConverterProvider
) {

    private val converter: Converter = converterProvider.moshiIdentityConverter

    private val dateTimeAdapter = object : Adapter<DateTime> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTime =
            converter.deserialize(converter.serialize(reader.nextString()), DateTime::class.java)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTime) {
            writer.value(converter.deserialize<String>(converter.serialize(value), String::class.java))
        }
    }

    val defaultAdapters: List<CustomScalarTypeAdapterEntry> = listOf(
        CustomScalarTypeAdapterEntry(CustomScalarType("DateTime", DateTime::class.java.name), dateTimeAdapter)
    )

    var overrideAdapters: List<CustomScalarTypeAdapterEntry>? = null
}
