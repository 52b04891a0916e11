/*
 * Reads and writes SubscriptionSource as a JSON object with the keys provider, ref, subType and
 * type. Each value is handed to an adapter fetched from the Moshi instance at construction.
 * fromJson accepts the keys in any order and collects them into nullable locals. It then builds
 * the object and fails if a required key is absent or null. toJson writes all four keys in a fixed
 * order.
 */
package com.jalnovo.sdk.subscription

import com.jalnovo.sdk.internal.subscription.SubscriptionSourceSubType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Please refer to JsonClass documentation for details.
 */
class SubscriptionSourceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubscriptionSource>() {

  /**
   * The position of each name here is the branch number matched in fromJson, so reordering these
   * strings also means changing the branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider",
      "ref",
      "subType",
      "type")

  private val subscriptionProviderAdapter: JsonAdapter<SubscriptionProvider> =
      moshi.adapter(SubscriptionProvider::class.java, emptySet(), "provider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ref")

  /**
   * This is the only adapter whose null result is accepted, so an explicit JSON null and a missing
   * subType key both yield null.
   */
  private val nullableSubscriptionSourceSubTypeAdapter:
      JsonAdapter<SubscriptionSourceSubType?> = moshi.adapter(SubscriptionSourceSubType::class.java,
      emptySet(), "subType")

  private val subscriptionSourceTypeAdapter: JsonAdapter<SubscriptionSourceType> =
      moshi.adapter(SubscriptionSourceType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SubscriptionSource").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionSource {
    var provider: SubscriptionProvider? = null
    var ref: String? = null
    var subType: SubscriptionSourceSubType? = null
    var type: SubscriptionSourceType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option's index, or -1 for any other key; for example, a
      // key "extra" falls through to the else branch.
      when (reader.selectName(options)) {
        0 -> provider = subscriptionProviderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("provider", "provider", reader)
        1 -> ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ref", "ref",
            reader)
        2 -> subType = nullableSubscriptionSourceSubTypeAdapter.fromJson(reader)
        3 -> type = subscriptionSourceTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        else -> {
          // Unknown keys are skipped along with their values, so extra fields in the input are
          // tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after the whole object is consumed; a
    // duplicated key keeps the last value read.
    return SubscriptionSource(
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        ref = ref ?: throw Util.missingProperty("ref", "ref", reader),
        subType = subType,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    subscriptionProviderAdapter.toJson(writer, value_.provider)
    writer.name("ref")
    stringAdapter.toJson(writer, value_.ref)
    // The subType key is written even when its value is null.
    writer.name("subType")
    nullableSubscriptionSourceSubTypeAdapter.toJson(writer, value_.subType)
    writer.name("type")
    subscriptionSourceTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
