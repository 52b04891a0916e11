/*
 * Converts ServerTokenRefreshData to and from a JSON object with the names reason and sessionId.
 * Each value goes through a delegate adapter taken from the given Moshi instance. Reading fills
 * nullable locals as names arrive and builds the object only after endObject. Writing emits the
 * two names in fixed order.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerTokenRefreshDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ServerTokenRefreshData>() {
	/**
	 * selectName returns an option's index, so 0 means reason and 1 means sessionId; the when
	 * branches in fromJson depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("reason", "sessionId")
	private val nullableTokenRefreshReasonAdapter: JsonAdapter<TokenRefreshReason?> =
			moshi.adapter(TokenRefreshReason::class.java, emptySet(), "reason")
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "sessionId")

	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("ServerTokenRefreshData").append(')')
	}

	override fun fromJson(reader: JsonReader): ServerTokenRefreshData {
		var reason: TokenRefreshReason? = null
		var sessionId: String? = null
		reader.beginObject()
		// Absent names leave their field null, so an empty object {} yields
		// ServerTokenRefreshData(null, null).
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> reason = nullableTokenRefreshReasonAdapter.fromJson(reader)
				1 -> sessionId = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ServerTokenRefreshData(
			reason,
			sessionId
		)
	}

	override fun toJson(writer: JsonWriter, value: ServerTokenRefreshData?) {
		// A null top-level value throws, while null fields inside a value are passed on to the
		// nullable delegates.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("reason")
		nullableTokenRefreshReasonAdapter.toJson(writer, value.reason)
		writer.name("sessionId")
		nullableStringAdapter.toJson(writer, value.sessionId)
		writer.endObject()
	}
}
