/*
 * Maps RedeemOffDeviceGrantInput to and from a JSON object with four keys whose positions in
 * options match the when branches in fromJson. offDeviceGrant and refreshToken share one non-null
 * string adapter and are required; actionGrant and offDeviceRedemptionFlow go through nullable
 * adapters and stay null when absent. fromJson collects each key into a local and checks the
 * required ones after the object closes; toJson writes all four keys in a fixed order.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RedeemOffDeviceGrantInputJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemOffDeviceGrantInput>() {
  /**
   * selectName returns the index in this list: 0 offDeviceGrant, 1 refreshToken, 2 actionGrant, 3
   * offDeviceRedemptionFlow; reordering the names without the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offDeviceGrant", "refreshToken",
      "actionGrant", "offDeviceRedemptionFlow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offDeviceGrant")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionGrant")

  private val nullableOffDeviceRedemptionFlowAdapter: JsonAdapter<OffDeviceRedemptionFlow?> =
      moshi.adapter(OffDeviceRedemptionFlow::class.java, emptySet(), "offDeviceRedemptionFlow")

  /**
   * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RedeemOffDeviceGrantInput").append(')') }

  override fun fromJson(reader: JsonReader): RedeemOffDeviceGrantInput {
    var offDeviceGrant: String? = null
    var refreshToken: String? = null
    var actionGrant: String? = null
    var offDeviceRedemptionFlow: OffDeviceRedemptionFlow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // offDeviceGrant
          offDeviceGrant = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("offDeviceGrant", "offDeviceGrant", reader)
        }
        1 -> {
          // refreshToken
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
              "refreshToken", reader)
        }
        // An explicit JSON null and an absent key both leave actionGrant null, so the two cases
        // cannot be told apart after parsing.
        2 -> {
          // actionGrant
          actionGrant = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // offDeviceRedemptionFlow
          offDeviceRedemptionFlow = nullableOffDeviceRedemptionFlowAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is present but null has already failed inside the loop with unexpectedNull; a key
    // never seen fails here with missingProperty.
    return RedeemOffDeviceGrantInput(
        offDeviceGrant = offDeviceGrant ?: throw Util.missingProperty("offDeviceGrant", "offDeviceGrant", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
        actionGrant = actionGrant,
        offDeviceRedemptionFlow = offDeviceRedemptionFlow
    )
  }

  override fun toJson(writer: JsonWriter, value_: RedeemOffDeviceGrantInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offDeviceGrant")
    stringAdapter.toJson(writer, value_.offDeviceGrant)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("actionGrant")
    nullableStringAdapter.toJson(writer, value_.actionGrant)
    writer.name("offDeviceRedemptionFlow")
    nullableOffDeviceRedemptionFlowAdapter.toJson(writer, value_.offDeviceRedemptionFlow)
    writer.endObject()
  }
}
