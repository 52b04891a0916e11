/*
 * Converts between JSON objects and StatusCheck values. fromJson reads initialDelay and interval
 * through one shared Int adapter, skips unknown keys, and records in a two-bit mask which of the
 * two it saw. With both present it calls the constructor directly; otherwise the reflective
 * defaults constructor fills the missing ones with zero. toJson always writes both properties.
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
 * An adapter for producing [StatusCheck] objects from JSON, and for writing them to JSON.
 */
internal class StatusCheckJsonAdapter(moshi: Moshi) : JsonAdapter<StatusCheck>() {
   private val options: JsonReader.Options = JsonReader.Options.of("initialDelay", "interval")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "initialDelay")

   // Cached synthetic defaults constructor, used when some properties are absent from the JSON.
   @Volatile
   private var constructorRef: Constructor<StatusCheck>? = null

   public override fun toString(): String = Strings.buildString(33, "GeneratedJsonAdapter(StatusCheck)")

   public override fun fromJson(reader: JsonReader): StatusCheck? {
      var initialDelay: Int = 0
      var interval: Int = initialDelay
      // Bit 0 stands for initialDelay and bit 1 for interval, and each bit is cleared when its key
      // is read.
      var mask0: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // A JSON null is not accepted here: the exception built by Util.unexpectedNull
               // aborts parsing and names the property.
               initialDelay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialDelay",
    "initialDelay", reader)
               mask0 = mask0 and 0x1.inv()
            }
            1 -> {
               interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
    "interval", reader)
               mask0 = mask0 and 0x2.inv()
            }
         }
      }
      reader.endObject()
      // 0xFFFFFFFC means both bits are cleared. JSON with only interval leaves mask0 at
      // 0xFFFFFFFD, so initialDelay takes its default, 0.
      if (mask0 == 0xFFFFFFFC.toInt()) {
         return StatusCheck(
           initialDelay = initialDelay,
           interval = interval
          )
      } else {
         val localConstructor: Constructor<StatusCheck> = this.constructorRef
            ?: StatusCheck::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         return localConstructor.newInstance(initialDelay, interval, mask0, null)
      }
   }

   public override fun toJson(writer: JsonWriter, value: StatusCheck?) {
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("initialDelay")
      intAdapter.toJson(writer, value.initialDelay)
      writer.name("interval")
      intAdapter.toJson(writer, value.interval)
      writer.endObject()
   }
}
