/*
 * Converts PaywallEspnResponse to and from JSON. Reading walks the object once, keeps "tag", skips
 * every other name, and records in a bit mask whether "tag" appeared. Writing always emits the one
 * "tag" field through the nullable string adapter. The reflective defaults constructor is looked
 * up only when "tag" is missing, and constructorRef then caches it.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaywallEspnResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaywallEspnResponse>() {
  @Volatile
  private var constructorRef: Constructor<PaywallEspnResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaywallEspnResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PaywallEspnResponse {
    var tag: String? = null
    // All bits set means every field still takes its default. Reading "tag" clears bit 0 and
    // leaves -2, so {"tag":"x"} gives -2, while {"other":1} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tag = nullableStringAdapter.fromJson(reader)
          // Clear the bit of "tag" so its default is not applied.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value of -2 means "tag" was present, even as JSON null, so the plain constructor can be
    // used.
    if (mask0 == -2) {
      return PaywallEspnResponse(
          tag = tag
      )
    }
    // "tag" was absent: go through the synthetic defaults constructor.
    val localConstructor = this.constructorRef ?: PaywallEspnResponse::class.java
        .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // With mask -1, the synthetic constructor fills tag with its declared default. The trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(tag, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PaywallEspnResponse?) {
    // A null top-level value is refused here; a nullable result needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)

    writer.endObject()
  }
}
