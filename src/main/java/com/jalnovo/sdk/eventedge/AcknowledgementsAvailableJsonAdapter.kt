/*
 * Converts AcknowledgementsAvailable to and from a JSON object with a single acknowledgements
 * field. The list itself is handled by a Moshi adapter for List<ReceivedAcknowledgement> that each
 * instance builds once. While reading, a bitmask records whether the field appeared. If it did,
 * the plain constructor is used; if not, a reflective default-argument constructor is used and
 * cached in constructorRef. Writing always emits the field.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AcknowledgementsAvailableJsonAdapter(moshi: Moshi) : JsonAdapter<AcknowledgementsAvailable>() {
   private val options: JsonReader.Options = JsonReader.Options.of("acknowledgements")

   private val listOfReceivedAcknowledgementAdapter: JsonAdapter<List<ReceivedAcknowledgement>> =
      moshi.adapter<List<ReceivedAcknowledgement>>(Types.newParameterizedType(List::class.java,
            ReceivedAcknowledgement::class.java), emptySet(), "acknowledgements")

   @Volatile
   private var constructorRef: Constructor<AcknowledgementsAvailable>? = null

   public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(AcknowledgementsAvailable)")
   }

   @Throws(IOException::class)
   public override fun fromJson(reader: JsonReader): AcknowledgementsAvailable? {
      var acknowledgements: List<ReceivedAcknowledgement>? = null
      // Starts with every bit set; a bit still set after the loop means that field was absent and
      // its default applies.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // An explicit JSON null here throws instead of falling back to the empty-list default.
            0 -> {
               // acknowledgements.unwrapIfValue
               acknowledgements = listOfReceivedAcknowledgementAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("acknowledgements", "acknowledgements",
                     reader)
               // Clearing bit 0 turns -1 into -2, the value tested after the loop.
               mask0 = mask0 and 1.inv()
            }
            -1 -> {
               // Names not in options select -1, so unknown fields and their values are skipped
               // rather than failing the parse.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      if (mask0 == -2) {
         return AcknowledgementsAvailable(
            acknowledgements = acknowledgements as List<ReceivedAcknowledgement>
         )
      }
      // Used only when the field was absent (mask still -1), so Kotlin's default-argument
      // constructor fills in emptyList(); concurrent first calls may each look it up and store an
      // equivalent constructor.
      val localConstructor = this.constructorRef ?:
          AcknowledgementsAvailable::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      return localConstructor.newInstance(
         acknowledgements,
         mask0,
         null
      )
   }

   @Throws(IOException::class)
   public override fun toJson(writer: JsonWriter, value_: AcknowledgementsAvailable?): Unit {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("acknowledgements")
      listOfReceivedAcknowledgementAdapter.toJson(writer, value_.acknowledgements)
      writer.endObject()
   }
}
