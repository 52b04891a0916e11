/*
 * Converts WebAppPresentationOption to and from a JSON object with the optional string fields
 * "light" and "dark". fromJson matches names against a prebuilt options table and clears one mask
 * bit per field it sees. It builds the object directly when both fields appeared. Otherwise it
 * uses a reflective constructor that fills in defaults, and caches that constructor for later
 * calls.
 */
package com.evtetec.webapp.service.api.config.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WebAppPresentationOptionJsonAdapter(
	moshi: Moshi
) : JsonAdapter<WebAppPresentationOption>() {

	private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "light")

	/**
	 * Looked up lazily on the first partial object and then reused; volatile so other threads see
	 * the stored constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<WebAppPresentationOption>? = null

	override fun toString(): String = Strings.buildString(46, "GeneratedJsonAdapter(WebAppPresentationOption)")

	override fun fromJson(reader: JsonReader): WebAppPresentationOption {
		reader.beginObject()

		var light: String? = null
		var dark: String? = null
		// Starts with every bit set; bit 0 is cleared for "light" and bit 1 for "dark".
		var mask0: Int = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					light = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					dark = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -4 is -1 with bits 0 and 1 cleared, so both fields were read; with only "light" the mask
		// is -2 and the reflective path runs.
		return if (mask0 == -4) {
			WebAppPresentationOption(
				light = light,
				dark = dark
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<WebAppPresentationOption> = this.constructorRef ?: WebAppPresentationOption::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				.also { this.constructorRef = it }
			// Set bits in the mask tell Kotlin's default-argument constructor to use the declared
			// defaults for the fields that were absent.
			localConstructor.newInstance(
				light,
				dark,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: WebAppPresentationOption?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("light")
		nullableStringAdapter.toJson(writer, value_.light)
		writer.name("dark")
		nullableStringAdapter.toJson(writer, value_.dark)
		writer.endObject()
	}
}
