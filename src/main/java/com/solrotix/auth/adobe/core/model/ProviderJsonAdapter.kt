/*
 * Converts between JSON objects and Provider values. fromJson reads keys in any order and passes
 * each known key to the string, StreamLimiting or Logos adapter. It skips unknown keys and records
 * in a bit mask which of the six properties it saw. A complete set goes to the constructor
 * directly; otherwise the reflective defaults constructor fills the gaps. toJson writes all six
 * properties in a fixed order.
 */
package com.solrotix.auth.adobe.core.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * An adapter for producing [Provider] objects from JSON, and for writing them to JSON.
 */
internal class ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Provider>() {
   /**
    * selectName returns a name's index in this list, and the when branches and mask bits below are
    * keyed to those indices, with name as 0 and logos as 5.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("name", "adobeId", "analyticsId", "websiteUrl", "streamLimiting", "logos")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

   private val nullableStreamLimitingAdapter: JsonAdapter<StreamLimiting?> = moshi.adapter<StreamLimiting?>(StreamLimiting::class.java, emptySet(), "streamLimiting")

   private val nullableLogosAdapter: JsonAdapter<Logos?> = moshi.adapter<Logos?>(Logos::class.java, emptySet(), "logos")

   // Cached synthetic defaults constructor, used when some properties are absent from the JSON.
   @Volatile
   private var constructorRef: Constructor<Provider>? = null

   public override fun toString(): String = Strings.buildString(30, "GeneratedJsonAdapter(Provider)")

   public override fun fromJson(reader: JsonReader): Provider? {
      var name: String? = null
      var adobeId: String? = null
      var analyticsId: String? = null
      var websiteUrl: String? = null
      var streamLimiting: StreamLimiting? = null
      var logos: Logos? = null
      reader.beginObject()
      // Starts with every bit set, and each property read clears its own bit (bit 0 for name up to
      // bit 5 for logos), so any bit still set later means that key was absent.
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // An unknown key gives -1, and both its name and its value must be consumed, or the
               // next hasNext and selectName would land on the wrong token.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               name = nullableStringAdapter.fromJson(reader)
               mask = mask and 0x1.inv()
            }
            1 -> {
               adobeId = nullableStringAdapter.fromJson(reader)
               mask = mask and 0x2.inv()
            }
            2 -> {
               analyticsId = nullableStringAdapter.fromJson(reader)
               mask = mask and 0x4.inv()
            }
            3 -> {
               websiteUrl = nullableStringAdapter.fromJson(reader)
               mask = mask and 0x8.inv()
            }
            4 -> {
               streamLimiting = nullableStreamLimitingAdapter.fromJson(reader)
               mask = mask and 0x10.inv()
            }
            5 -> {
               logos = nullableLogosAdapter.fromJson(reader)
               mask = mask and 0x20.inv()
            }
         }
      }
      reader.endObject()
      // 0xFFFFFFC0 is -1 with the low six bits cleared, which happens only when all six keys
      // appeared. With only name and logos present the mask is 0xFFFFFFDE, so the reflective path
      // runs instead.
      if (mask == 0xFFFFFFC0.toInt()) {
         return Provider(
           name = name,
           adobeId = adobeId,
           analyticsId = analyticsId,
           websiteUrl = websiteUrl,
           streamLimiting = streamLimiting,
           logos = logos
          )
      } else {
         val localConstructor: Constructor<Provider> = this.constructorRef
            ?: Provider::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, StreamLimiting::class.java, Logos::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // The constructor is looked up once and cached in constructorRef. In the mask a set bit
         // makes it ignore the passed argument and use that property's default, null for every
         // Provider property.
         return localConstructor.newInstance(name, adobeId, analyticsId, websiteUrl, streamLimiting, logos, mask, null)
      }
   }

   public override fun toJson(writer: JsonWriter, value: Provider?) {
      // A null Provider is rejected outright here; wrapping the adapter with nullSafe writes JSON
      // null instead.
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("name")
      nullableStringAdapter.toJson(writer, value.name)
      writer.name("adobeId")
      nullableStringAdapter.toJson(writer, value.adobeId)
      writer.name("analyticsId")
      nullableStringAdapter.toJson(writer, value.analyticsId)
      writer.name("websiteUrl")
      nullableStringAdapter.toJson(writer, value.websiteUrl)
      writer.name("streamLimiting")
      nullableStreamLimitingAdapter.toJson(writer, value.streamLimiting)
      writer.name("logos")
      nullableLogosAdapter.toJson(writer, value.logos)
      writer.endObject()
   }
}
