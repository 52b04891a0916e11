/*
 * Converts between JSON objects and StreamLimiting values. fromJson reads the two primitives with
 * non-null Int and Boolean adapters and the KickOut, Heartbeat and StatusCheck objects with
 * nullable adapters. It skips unknown keys and clears one mask bit per key seen. A full set goes
 * straight to the constructor; any gap routes the values and mask through the cached synthetic
 * defaults constructor. toJson writes the five properties in declaration order.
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
 * An adapter for producing [StreamLimiting] objects from JSON, and for writing them to JSON.
 */
internal class StreamLimitingJsonAdapter(moshi: Moshi) : JsonAdapter<StreamLimiting>() {
   /**
    * Indices from selectName follow this list, so reordering it would remap the when branches and
    * mask bits below.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("streamLimit", "streamLimitEnabled", "kickOut", "heartbeat", "statusCheck")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "streamLimit")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "streamLimitEnabled")

   private val nullableKickOutAdapter: JsonAdapter<KickOut?> = moshi.adapter<KickOut?>(KickOut::class.java, emptySet(), "kickOut")

   private val nullableHeartbeatAdapter: JsonAdapter<Heartbeat?> = moshi.adapter<Heartbeat?>(Heartbeat::class.java, emptySet(), "heartbeat")

   private val nullableStatusCheckAdapter: JsonAdapter<StatusCheck?> = moshi.adapter<StatusCheck?>(StatusCheck::class.java, emptySet(), "statusCheck")

   // Cached synthetic defaults constructor, used when some properties are absent from the JSON.
   @Volatile
   private var constructorRef: Constructor<StreamLimiting>? = null

   public override fun toString(): String = Strings.buildString(36, "GeneratedJsonAdapter(StreamLimiting)")

   public override fun fromJson(reader: JsonReader): StreamLimiting? {
      var streamLimit: Int = 0
      var streamLimitEnabled: Boolean = false
      var kickOut: KickOut? = null
      var heartbeat: Heartbeat? = null
      var statusCheck: StatusCheck? = null
      reader.beginObject()
      // Bits 0 to 4 stand for streamLimit, streamLimitEnabled, kickOut, heartbeat and statusCheck.
      // All bits start set, which means absent.
      var mask0: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // A JSON null for streamLimit or streamLimitEnabled throws the exception built by
               // Util.unexpectedNull instead of falling back to the default.
               streamLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamLimit",
    "streamLimit", reader)
               mask0 = mask0 and 0x1.inv()
            }
            1 -> {
               streamLimitEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamLimitEnabled",
    "streamLimitEnabled", reader)
               mask0 = mask0 and 0x2.inv()
            }
            2 -> {
               // For the three nested objects, a JSON null is accepted and stored as null, and it
               // still clears the bit.
               kickOut = nullableKickOutAdapter.fromJson(reader)
               mask0 = mask0 and 0x4.inv()
            }
            3 -> {
               heartbeat = nullableHeartbeatAdapter.fromJson(reader)
               mask0 = mask0 and 0x8.inv()
            }
            4 -> {
               statusCheck = nullableStatusCheckAdapter.fromJson(reader)
               mask0 = mask0 and 0x10.inv()
            }
         }
      }
      reader.endObject()
      // 0xFFFFFFE0 is -1 with the low five bits cleared. If only streamLimit and statusCheck
      // arrive, mask0 is 0xFFFFFFEE, and the reflective path supplies false and nulls for the
      // rest.
      if (mask0 == 0xFFFFFFE0.toInt()) {
         return StreamLimiting(
           streamLimit = streamLimit,
           streamLimitEnabled = streamLimitEnabled,
           kickOut = kickOut,
           heartbeat = heartbeat,
           statusCheck = statusCheck
          )
      } else {
         val localConstructor: Constructor<StreamLimiting> = this.constructorRef
            ?: StreamLimiting::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, KickOut::class.java, Heartbeat::class.java, StatusCheck::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // A set bit in mask0 makes the synthetic constructor ignore that argument and apply the
         // declared default, and the trailing null fills the marker parameter.
         return localConstructor.newInstance(streamLimit, streamLimitEnabled, kickOut, heartbeat, statusCheck, mask0, null)
      }
   }

   public override fun toJson(writer: JsonWriter, value: StreamLimiting?) {
      // Null values are rejected here; callers that need JSON null must wrap the adapter with
      // nullSafe.
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("streamLimit")
      intAdapter.toJson(writer, value.streamLimit)
      writer.name("streamLimitEnabled")
      booleanAdapter.toJson(writer, value.streamLimitEnabled)
      writer.name("kickOut")
      nullableKickOutAdapter.toJson(writer, value.kickOut)
      writer.name("heartbeat")
      nullableHeartbeatAdapter.toJson(writer, value.heartbeat)
      writer.name("statusCheck")
      nullableStatusCheckAdapter.toJson(writer, value.statusCheck)
      writer.endObject()
   }
}
