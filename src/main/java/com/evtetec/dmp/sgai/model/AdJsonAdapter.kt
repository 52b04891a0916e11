/*
 * Reads and writes Ad as JSON through Moshi, handing each field to a per-type adapter built once.
 * Reading gathers fields into locals and records in a bit mask which defaulted properties
 * appeared. It then builds the Ad either directly or through Kotlin's default-arguments
 * constructor, which is found by reflection and cached. Writing emits all seven keys in a fixed
 * order.
 */
package com.evtetec.dmp.sgai.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdJsonAdapter(moshi: Moshi) : JsonAdapter<Ad>() {
   /**
    * The order of names here fixes the indices that selectName returns in fromJson, so reordering
    * them means renumbering the when branches.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "slot-number",
      "duration-ms", "creative", "click-url", "open-measurements", "line-item-ad-product")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "slotNumber")

   private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "durationMS")

   private val nullableCreativeAdapter: JsonAdapter<Creative?> = moshi.adapter(Creative::class.java,
      emptySet(), "creative")

   private val nullableListOfMelOpenMeasurementAdapter: JsonAdapter<List<MelOpenMeasurement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MelOpenMeasurement::class.java),
      emptySet(), "openMeasurements")

   /**
    * Volatile so that one thread's lookup is visible to others; concurrent first calls may each
    * resolve it.
    */
   @Volatile
   private var constructorRef: Constructor<Ad>? = null

   override fun toString(): String = Strings.buildString(24, "GeneratedJsonAdapter(Ad)")

   @Suppress("DEPRECATION")
   override fun fromJson(reader: JsonReader): Ad {
      var id: String? = null
      var slotNumber: Int? = null
      var durationMS: Long? = null
      var creative: Creative? = null
      var clickUrl: String? = null
      var openMeasurements: List<MelOpenMeasurement>? = null
      var lineItemAdProduct: String? = null
      // All bits start set, meaning every parameter still wants its default; reading a defaulted
      // key clears its bit (bit 4 for parameter 4, and so on).
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown keys are dropped together with their values, so extra fields in the
               // payload do not fail parsing.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               id = nullableStringAdapter.fromJson(reader)
            }
            1 -> {
               // An explicit null for a required number fails here, while an absent key fails
               // later as a missing property.
               slotNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotNumber",
                  "slot-number", reader)
            }
            2 -> {
               durationMS = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMS",
                  "duration-ms", reader)
            }
            3 -> {
               creative = nullableCreativeAdapter.fromJson(reader)
            }
            4 -> {
               clickUrl = nullableStringAdapter.fromJson(reader)
               // The bit is cleared even when the value read is null, so an explicit null is
               // passed as given rather than replaced by the default.
               mask = mask and 0x00000010.inv()
            }
            5 -> {
               openMeasurements = nullableListOfMelOpenMeasurementAdapter.fromJson(reader)
               mask = mask and 0x00000020.inv()
            }
            6 -> {
               lineItemAdProduct = nullableStringAdapter.fromJson(reader)
               mask = mask and 0x00000040.inv()
            }
         }
      }
      reader.endObject()
      // Every defaulted property was present, so the primary constructor can be used.
      if (mask == 0xffffff8f.toInt()) {
         // With all three defaulted keys read, -1 minus bits 0x10, 0x20 and 0x40 equals
         // 0xffffff8f, which matches the test above.
         @Suppress("UNCHECKED_CAST")
         return Ad(
            id = id,
            slotNumber = slotNumber ?: throw Util.missingProperty("slotNumber", "slot-number",
               reader),
            durationMS = durationMS ?: throw Util.missingProperty("durationMS", "duration-ms",
               reader),
            creative = creative,
            clickUrl = clickUrl,
            openMeasurements = openMeasurements,
            lineItemAdProduct = lineItemAdProduct
         )
      }
      // Example: with only click-url present the mask is 0xffffffef, so bits 0x20 and 0x40 stay
      // set and this constructor fills openMeasurements and lineItemAdProduct with their null
      // defaults; the trailing marker argument only selects this synthetic signature.
      val localConstructor: Constructor<Ad> = this.constructorRef ?: Ad::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Creative::class.java, String::class.java,
            List::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked again here, so a payload without slot-number or duration-ms
      // throws before any instance is made.
      @Suppress("UNCHECKED_CAST")
      return localConstructor.newInstance(id, slotNumber ?: throw Util.missingProperty("slotNumber",
         "slot-number", reader), durationMS ?: throw Util.missingProperty("durationMS",
         "duration-ms", reader), creative, clickUrl, openMeasurements, lineItemAdProduct, mask, null)
   }

   override fun toJson(writer: JsonWriter, value_: Ad?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys follow the options order; null properties are passed to their nullable adapters
      // rather than skipped here.
      writer.beginObject()
      writer.name("id")
      nullableStringAdapter.toJson(writer, value_.id)
      writer.name("slot-number")
      intAdapter.toJson(writer, value_.slotNumber)
      writer.name("duration-ms")
      longAdapter.toJson(writer, value_.durationMS)
      writer.name("creative")
      nullableCreativeAdapter.toJson(writer, value_.creative)
      writer.name("click-url")
      nullableStringAdapter.toJson(writer, value_.clickUrl)
      writer.name("open-measurements")
      nullableListOfMelOpenMeasurementAdapter.toJson(writer, value_.openMeasurements)
      writer.name("line-item-ad-product")
      nullableStringAdapter.toJson(writer, value_.lineItemAdProduct)
      writer.endObject()
   }
}
