/*
 * Converts Venue to and from a JSON object with "location" and "name" strings. fromJson takes the
 * fields in any order and ignores unknown ones. It passes a bitmask of the fields it saw to
 * Venue's constructor that applies defaults, which is found by reflection once and cached.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi generated JsonAdapter for [Venue] class
 *
 * @param moshi is the [Moshi] to create the adapter for
 */
class VenueJsonAdapter(moshi: Moshi) : JsonAdapter<Venue>() {
  /**
   * Index 0 maps to mask bit 0x1 and index 1 maps to 0x2.
   */
  private val options = JsonReader.Options.of("location", "name")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "location")

  /**
   * Volatile makes the cached constructor visible across threads; concurrent first reads each just
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Venue>? = null

  override fun fromJson(reader: JsonReader): Venue {
    reader.beginObject()

    var location: String? = null
    var name: String? = null
    // For {"name":"x","extra":1}, location is never read and "extra" is skipped, giving a mask of
    // 0xFFFFFFFD, so location gets its default null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: Venue::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        location,
        name,
        mask0,
        /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value: Venue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in this order whatever their order was in the input JSON.
    writer.beginObject()
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Venue)"
  }
}
