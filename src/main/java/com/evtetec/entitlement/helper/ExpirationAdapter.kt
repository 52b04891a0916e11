package com.evtetec.entitlement.helper

import com.evtetec.model.core.Expiration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date

/**
 * Helper class to deserialize and serialize the Expiration during JSON parsing
 */
@Suppress("unused")
class ExpirationAdapter(private val delegateDateAdapter: JsonAdapter<Date>) :
    JsonAdapter<Expiration>() {

    /**
     * Called when parser sees the expiration in json
     */
    override fun fromJson(reader: JsonReader): Expiration {
        // A JSON null maps to Expired, and toJson writes Expired back as null, so the two
        // round-trip.
        return if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed, or the reader stays on it and the next read fails.
            reader.nextNull<Unit>()
            Expiration.Expired
        } else {
            // Fails when the delegate yields null for a non-null token, so a Date expiration
            // always holds a date.
            val date = requireNotNull(delegateDateAdapter.fromJson(reader))
            Expiration.Date(date)
        }
    }

    /**
     * Called when serializer sees the expiration object
     */
    override fun toJson(writer: JsonWriter, value: Expiration?) {
        when (value) {
            null -> writer.nullValue()
            is Expiration.Date -> delegateDateAdapter.toJson(writer, value.date)
            is Expiration.Expired -> writer.nullValue()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
