/*
 * Converts ConnectionConfigurationExtras to and from JSON objects through Moshi, handing each
 * field to a nested adapter taken from the Moshi instance. fromJson accepts keys in any order and
 * records in a bit mask which of the three it saw. It then builds the object through the primary
 * constructor, or, when keys are absent, through Kotlin's defaults constructor so the declared
 * defaults fill the gaps.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ConnectionConfigurationExtrasJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectionConfigurationExtras>() {
  /**
   * The index order here (0, 1, 2) must match the fromJson branches and the mask bit each branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("httpFallbackEnabled",
      "regionPrefix", "upgradeRetryPolicies")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "httpFallbackEnabled")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "regionPrefix")

  private val upgradeRetryPoliciesAdapter: JsonAdapter<UpgradeRetryPolicies> =
      moshi.adapter(UpgradeRetryPolicies::class.java, emptySet(), "upgradeRetryPolicies")

  @Volatile
  private var constructorRef: Constructor<ConnectionConfigurationExtras>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ConnectionConfigurationExtras").append(')') }

  override fun fromJson(reader: JsonReader): ConnectionConfigurationExtras {
    // When the key is absent this false is not used: bit 0 of mask stays set, so the defaults
    // constructor substitutes the declared default true.
    var httpFallbackEnabled: Boolean? = false
    var regionPrefix: Map<String, String>? = null
    var upgradeRetryPolicies: UpgradeRetryPolicies? = null
    // All bits start set, and each key that is read clears its bit, so a bit still set means "use
    // the default".
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws an exception instead of falling back to the default.
          httpFallbackEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("httpFallbackEnabled", "httpFallbackEnabled", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          regionPrefix = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("regionPrefix", "regionPrefix", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          upgradeRetryPolicies = upgradeRetryPoliciesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upgradeRetryPolicies", "upgradeRetryPolicies", reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys leaves -1 with bits 0, 1 and 2 cleared, i.e. 0xfffffff8. If only
    // regionPrefix is present, the mask is 0xfffffffd, so the reflective path runs with defaults
    // for the other two.
    return if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConnectionConfigurationExtras(
          httpFallbackEnabled = httpFallbackEnabled!!,
          regionPrefix = regionPrefix!!,
          upgradeRetryPolicies = upgradeRetryPolicies!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (once)
      val localConstructor: Constructor<ConnectionConfigurationExtras> =
          this.constructorRef ?:
          ConnectionConfigurationExtras::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Map::class.java, UpgradeRetryPolicies::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and null fills
      // the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          httpFallbackEnabled,
          regionPrefix,
          upgradeRetryPolicies,
          mask,
          null
      )
    }
  }

  /**
   * Writes all three keys in a fixed order; a null value is rejected, so callers needing null must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ConnectionConfigurationExtras?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("httpFallbackEnabled")
    booleanAdapter.toJson(writer, value_.httpFallbackEnabled)
    writer.name("regionPrefix")
    mapOfStringStringAdapter.toJson(writer, value_.regionPrefix)
    writer.name("upgradeRetryPolicies")
    upgradeRetryPoliciesAdapter.toJson(writer, value_.upgradeRetryPolicies)
    writer.endObject()
  }
}
