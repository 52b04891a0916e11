/*
 * Converts EventEdgeFilter to and from a JSON object with mode, subject and type fields. Each
 * field is handled by its own Moshi adapter, built once per instance. While reading, a three-bit
 * mask records which fields were present. If all three were, the plain constructor is used;
 * otherwise a cached reflective default-argument constructor fills in the missing ones. Writing
 * always emits all three fields in a fixed order.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class EventEdgeFilterJsonAdapter(moshi: Moshi) : JsonAdapter<EventEdgeFilter>() {
   /**
    * Each name's position here is the index selectName returns, matching the when branches 0, 1
    * and 2.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("mode", "subject", "type")

   private val filterModeAdapter: JsonAdapter<FilterMode> =
      moshi.adapter<FilterMode>(FilterMode::class.java, emptySet(), "mode")

   private val mutableSetOfStringAdapter: JsonAdapter<MutableSet<String>> =
      moshi.adapter<MutableSet<String>>(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
            "subject")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

   @Volatile
   private var constructorRef: Constructor<EventEdgeFilter>? = null

   public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(EventEdgeFilter)")
   }

   @Throws(IOException::class)
   public override fun fromJson(reader: JsonReader): EventEdgeFilter? {
      var mode: FilterMode? = null
      var subject: MutableSet<String>? = null
      var type: String? = null
      // Bit 0 stands for mode, bit 1 for subject and bit 2 for type; a set bit means the field was
      // absent.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A JSON null for any of the three fields throws instead of taking the default.
            0 -> {
               // mode.unwrapIfValue
               mode = filterModeAdapter.fromJson(reader) ?:
                   throw Util.unexpectedNull("mode", "mode", reader)
               mask0 = mask0 and 1.inv()
            }
            1 -> {
               // subject.unwrapIfValue
               subject = mutableSetOfStringAdapter.fromJson(reader) ?:
                   throw Util.unexpectedNull("subject", "subject", reader)
               mask0 = mask0 and 2.inv()
            }
            2 -> {
               // type.unwrapIfValue
               type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
               mask0 = mask0 and 4.inv()
            }
            -1 -> {
               // Unknown names select -1 and are skipped together with their values.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Reading all three fields gives -1 & ~1 & ~2 & ~4 = -8.
      if (mask0 == -8) {
         return EventEdgeFilter(
            mode = mode as FilterMode,
            subject = subject as MutableSet<String>,
            type = type as String
         )
      }
      // Example: if only type is present, the mask is -1 & ~4 = -5, so bits 0 and 1 stay set and
      // the constructor supplies FilterMode.subscribe and a new LinkedHashSet.
      val localConstructor = this.constructorRef ?:
          EventEdgeFilter::class.java.getDeclaredConstructor(FilterMode::class.java, Set::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      return localConstructor.newInstance(
         mode,
         subject,
         type,
         mask0,
         null
      )
   }

   @Throws(IOException::class)
   public override fun toJson(writer: JsonWriter, value_: EventEdgeFilter?): Unit {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Null values are rejected above, so callers writing nullable filters need nullSafe().
      writer.beginObject()
      writer.name("mode")
      filterModeAdapter.toJson(writer, value_.mode)
      writer.name("subject")
      mutableSetOfStringAdapter.toJson(writer, value_.subject)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.endObject()
   }
}
