/*
 * Converts TokenRefreshData to and from a JSON object with the names refreshToken and actionGrant.
 * refreshToken is required and non-null, while actionGrant may be absent or null. Reading stages
 * both in nullable locals and checks for a missing refreshToken only when building the result.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenRefreshDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TokenRefreshData>() {
	private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "actionGrant")
	/**
	 * This non-null String delegate is used only for refreshToken.
	 */
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "refreshToken")
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "actionGrant")

	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("TokenRefreshData").append(')')
	}

	override fun fromJson(reader: JsonReader): TokenRefreshData {
		var refreshToken: String? = null
		var actionGrant: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A present but null refreshToken fails right here, so {"refreshToken":null}
				// throws an unexpected-null error.
				0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
				1 -> actionGrant = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A refreshToken that never appeared fails only at this point, so {"actionGrant":"x"}
		// throws a missing-property error.
		return TokenRefreshData(
			refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
			actionGrant = actionGrant
		)
	}

	override fun toJson(writer: JsonWriter, value: TokenRefreshData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("refreshToken")
		// value.refreshToken is non-null by its type, so the non-null delegate is always given a
		// string.
		stringAdapter.toJson(writer, value.refreshToken)
		writer.name("actionGrant")
		nullableStringAdapter.toJson(writer, value.actionGrant)
		writer.endObject()
	}
}
