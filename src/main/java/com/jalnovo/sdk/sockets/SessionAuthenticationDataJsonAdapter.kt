/*
 * Converts SessionAuthenticationData to and from a JSON object with the names sessionId and
 * accessToken. Reading collects each value into a nullable local and constructs the object after
 * the closing brace. Writing emits sessionId then accessToken.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionAuthenticationDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SessionAuthenticationData>() {
	private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "accessToken")
	/**
	 * A single nullable String delegate reads and writes both fields.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "sessionId")

	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("SessionAuthenticationData").append(')')
	}

	override fun fromJson(reader: JsonReader): SessionAuthenticationData {
		var sessionId: String? = null
		var accessToken: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Index 0 is sessionId and 1 is accessToken, matching the order in options.
			when (reader.selectName(options)) {
				0 -> sessionId = nullableStringAdapter.fromJson(reader)
				1 -> accessToken = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// If either name never appears, its field stays null, so {"accessToken":"a"} gives
		// sessionId null.
		reader.endObject()
		return SessionAuthenticationData(
			sessionId,
			accessToken
		)
	}

	override fun toJson(writer: JsonWriter, value: SessionAuthenticationData?) {
		// Only a null whole value is rejected.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("sessionId")
		nullableStringAdapter.toJson(writer, value.sessionId)
		writer.name("accessToken")
		nullableStringAdapter.toJson(writer, value.accessToken)
		writer.endObject()
	}
}
