/*
 * Converts EnvelopeBufferConfiguration to and from JSON for Moshi. fromJson matches each key
 * against a fixed option list, parses it with a shared Int, nullable Int or retry-policy adapter,
 * and clears that field's bit in a mask. When all eight keys appeared it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor reflectively so missing fields
 * take their declared defaults. toJson writes the fields in declaration order.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EnvelopeBufferConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnvelopeBufferConfiguration>() {
  /**
   * Indices 0 to 7 here drive the when branches and mask bits in fromJson, so reordering names
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batchLimit", "dispatchIntervalDefault",
      "maximumBatchBytes", "minimumBatchSize", "queueLimit", "retryPolicy", "staleBatchLimit",
      "staleMaximumBatchBytes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "batchLimit")

  /**
   * The boxed Integer type lets JSON null through for the three nullable fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maximumBatchBytes")

  private val infiniteRetryPolicyAdapter: JsonAdapter<InfiniteRetryPolicy> =
      moshi.adapter(InfiniteRetryPolicy::class.java, emptySet(), "retryPolicy")

  /**
   * Cached after the first partial parse; a race between threads only repeats the reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EnvelopeBufferConfiguration>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EnvelopeBufferConfiguration").append(')')
  }

  override fun fromJson(reader: JsonReader): EnvelopeBufferConfiguration {
    // Placeholders for absent non-null fields are ignored because their mask bits stay set.
    var batchLimit: Int? = 0
    var dispatchIntervalDefault: Int? = 0
    var maximumBatchBytes: Int? = null
    var minimumBatchSize: Int? = 0
    var queueLimit: Int? = null
    var retryPolicy: InfiniteRetryPolicy? = null
    var staleBatchLimit: Int? = 0
    var staleMaximumBatchBytes: Int? = null
    // Starts with every bit set; each parsed field clears its bit, so reading only batchLimit
    // leaves -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-nullable field throws JsonDataException rather than using the
          // default.
          batchLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchLimit",
              "batchLimit", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          dispatchIntervalDefault = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dispatchIntervalDefault", "dispatchIntervalDefault",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // An explicit null still clears the bit, leaving the property null so
          // finalMaximumBatchBytes reports 1,000,000.
          maximumBatchBytes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          minimumBatchSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumBatchSize",
              "minimumBatchSize", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          queueLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          retryPolicy = infiniteRetryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryPolicy",
              "retryPolicy", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          staleBatchLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staleBatchLimit",
              "staleBatchLimit", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          staleMaximumBatchBytes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0x000000FF.inv() is -256, all eight low bits cleared, so every key was present and the !!
    // assertions hold.
    return if (mask0 == 0x000000FF.inv()) {
      EnvelopeBufferConfiguration(
          batchLimit = batchLimit!!,
          dispatchIntervalDefault = dispatchIntervalDefault!!,
          maximumBatchBytes = maximumBatchBytes,
          minimumBatchSize = minimumBatchSize!!,
          queueLimit = queueLimit,
          retryPolicy = retryPolicy!!,
          staleBatchLimit = staleBatchLimit!!,
          staleMaximumBatchBytes = staleMaximumBatchBytes
      )
    } else {
      // Parameters are the eight properties, the int mask, then the marker; types must match
      // exactly, using boxed Integer for nullable properties.
      val localConstructor: Constructor<EnvelopeBufferConfiguration> = this.constructorRef ?:
          EnvelopeBufferConfiguration::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Int::class.javaObjectType, Int::class.java, Int::class.javaObjectType,
          InfiniteRetryPolicy::class.java, Int::class.java, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits tell the constructor which arguments to replace with defaults; with mask -2,
      // all but batchLimit default.
      localConstructor.newInstance(batchLimit, dispatchIntervalDefault, maximumBatchBytes, minimumBatchSize,
          queueLimit, retryPolicy, staleBatchLimit, staleMaximumBatchBytes, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnvelopeBufferConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batchLimit")
    intAdapter.toJson(writer, value_.batchLimit)
    writer.name("dispatchIntervalDefault")
    intAdapter.toJson(writer, value_.dispatchIntervalDefault)
    writer.name("maximumBatchBytes")
    // With the writer's serializeNulls off, a null value is dropped together with its name.
    nullableIntAdapter.toJson(writer, value_.maximumBatchBytes)
    writer.name("minimumBatchSize")
    intAdapter.toJson(writer, value_.minimumBatchSize)
    writer.name("queueLimit")
    nullableIntAdapter.toJson(writer, value_.queueLimit)
    writer.name("retryPolicy")
    infiniteRetryPolicyAdapter.toJson(writer, value_.retryPolicy)
    writer.name("staleBatchLimit")
    intAdapter.toJson(writer, value_.staleBatchLimit)
    writer.name("staleMaximumBatchBytes")
    nullableIntAdapter.toJson(writer, value_.staleMaximumBatchBytes)
    writer.endObject()
  }
}
