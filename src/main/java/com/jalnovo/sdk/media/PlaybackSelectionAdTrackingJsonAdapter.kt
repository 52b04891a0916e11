/*
 * Converts PlaybackSelectionAdTracking to and from a JSON object with Moshi. Three nested adapters
 * come from the given Moshi, and a single nullable String adapter serves deviceAdId, tcString and
 * additionalConsent alike. fromJson fills one local per field, skipping unknown names, and then
 * builds the object. Only limitAdTrackingEnabled is required; the other four stay null when absent
 * or null. toJson writes all five names in a fixed order.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link PlaybackSelectionAdTracking}.
 * @see PlaybackSelectionAdTracking
 */
class PlaybackSelectionAdTrackingJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackSelectionAdTracking>() {
  /**
   * The when branches in fromJson rely on this index order: 0 is limitAdTrackingEnabled, and 1 to
   * 4 follow in the order listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limitAdTrackingEnabled",
      "deviceAdId", "privacyOptOut", "tcString", "additionalConsent")

  private val limitAdTrackingEnabledAdapter: JsonAdapter<LimitAdTrackingEnabled> =
      moshi.adapter(LimitAdTrackingEnabled::class.java, emptySet(), "limitAdTrackingEnabled")

  /**
   * This adapter is shared by the three optional string fields, so changing it changes how all of
   * them are read and written.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceAdId")

  private val nullablePrivacyOptOutAdapter: JsonAdapter<PrivacyOptOut?> =
      moshi.adapter(PrivacyOptOut::class.java, emptySet(), "privacyOptOut")

  /**
   * 49 equals the length of the text: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PlaybackSelectionAdTracking").append(')')
    }

  override fun fromJson(reader: JsonReader): PlaybackSelectionAdTracking {
    var limitAdTrackingEnabled: LimitAdTrackingEnabled? = null
    var deviceAdId: String? = null
    var privacyOptOut: PrivacyOptOut? = null
    var tcString: String? = null
    var additionalConsent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here at once with unexpectedNull. An absent value is caught after
        // the loop instead.
        0 -> limitAdTrackingEnabled = limitAdTrackingEnabledAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("limitAdTrackingEnabled", "limitAdTrackingEnabled", reader)
        // Nullable fields take JSON null as it is, so a later duplicate that is null clears an
        // earlier value.
        1 -> deviceAdId = nullableStringAdapter.fromJson(reader)
        2 -> privacyOptOut = nullablePrivacyOptOutAdapter.fromJson(reader)
        3 -> tcString = nullableStringAdapter.fromJson(reader)
        4 -> additionalConsent = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only limitAdTrackingEnabled can make construction fail here, through missingProperty. For
    // example, an object holding just deviceAdId throws.
    return PlaybackSelectionAdTracking(
        limitAdTrackingEnabled = limitAdTrackingEnabled ?: throw
            Util.missingProperty("limitAdTrackingEnabled", "limitAdTrackingEnabled", reader),
        deviceAdId = deviceAdId,
        privacyOptOut = privacyOptOut,
        tcString = tcString,
        additionalConsent = additionalConsent)
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAdTracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limitAdTrackingEnabled")
    limitAdTrackingEnabledAdapter.toJson(writer, value_.limitAdTrackingEnabled)
    // Optional fields that are null still have their name written. With Moshi's null-safe
    // adapters, the writer omits the pair unless serializeNulls is on.
    writer.name("deviceAdId")
    nullableStringAdapter.toJson(writer, value_.deviceAdId)
    writer.name("privacyOptOut")
    nullablePrivacyOptOutAdapter.toJson(writer, value_.privacyOptOut)
    writer.name("tcString")
    nullableStringAdapter.toJson(writer, value_.tcString)
    writer.name("additionalConsent")
    nullableStringAdapter.toJson(writer, value_.additionalConsent)
    writer.endObject()
  }
}
