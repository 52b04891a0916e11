/*
 * Converts TimeRestrictions to and from a JSON object with "embargoDate" and "expirationDate"
 * string fields, which stay unparsed strings. Reading clears one mask bit for each field found and
 * passes that mask to a constructor that applies defaults, so missing fields keep their defaults.
 * The constructor lookup is cached in constructorRef.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi generated JsonAdapter for [TimeRestrictions] class
 *
 * @param moshi is the [Moshi] to create the adapter for
 */
class TimeRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<TimeRestrictions>() {
  private val options = JsonReader.Options.of("embargoDate", "expirationDate")

  /**
   * Shared by both date fields.
   */
  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "embargoDate")

  @Volatile
  private var constructorRef: Constructor<TimeRestrictions>? = null

  override fun fromJson(reader: JsonReader): TimeRestrictions {
    reader.beginObject()

    var embargoDate: String? = null
    var expirationDate: String? = null
    // With only "expirationDate" present, bit 1 is cleared and the mask is 0xFFFFFFFD; bit 0 stays
    // set, so embargoDate takes its default null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          embargoDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expirationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Int and marker parameter types are needed to find the constructor that applies defaults.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: TimeRestrictions::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        embargoDate,
        expirationDate,
        mask0,
        /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeRestrictions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written in a fixed order, and null values are passed to the string adapter as
    // well.
    writer.beginObject()
    writer.name("embargoDate")
    stringAdapter.toJson(writer, value.embargoDate)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value.expirationDate)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(TimeRestrictions)"
  }
}
