/*
 * Builds the JSON variables string for a GraphQL request from optional fields, filling in defaults
 * for country code, device type and time zone.
 */
package com.solrotix.api.watch.graph

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject
import java.util.Locale

@Instrumented
class GraphVariables(
  private var region: String? = null,
  private var deviceType: String? = null,
  private var tz: String? = null,
  private var eventId: String? = null,
  private var type: String? = null,
  private var networks: String? = null,
  private var id: String? = null,
  private var packageId: String? = null
) {
  
  /**
   * Returns the JSON text, or null if building it throws, because runCatching captures the
   * exception and getOrNull discards it.
   */
  fun toQuery() =
      runCatching {
        JSONObject().apply {
          // A null or empty value falls back to a default: region becomes Locale.US.country
          // ("US"), device type becomes SETTOP, and time zone becomes UTC.
          put(VARIABLE_PARAM_COUNTRY_CODE, region.takeUnless {
            it.isNullOrEmpty()
          } ?: Locale.US.country)
          put(VARIABLE_PARAM_DEVICE_TYPE, deviceType.takeUnless {
            it.isNullOrEmpty()
          } ?: "SETTOP")
          put(VARIABLE_PARAM_TIME_ZONE, tz.takeUnless {
            it.isNullOrEmpty()
          } ?: "UTC")
          // The remaining fields are added only when they are non-empty, so they are left out
          // rather than written as empty strings.
          if (!eventId.isNullOrEmpty()) put(VARIABLE_PARAM_EVENT_ID, eventId)
          if (!type.isNullOrEmpty()) put(VARIABLE_PARAM_TYPE, type)
          if (!networks.isNullOrEmpty()) put(VARIABLE_PARAM_NETWORKS, networks)
          if (!id.isNullOrEmpty()) put(VARIABLE_PARAM_ID, id)
          if (!packageId.isNullOrEmpty()) put(VARIABLE_PARAM_PACKAGE_ID, packageId)
        }.toString()
      }.getOrNull()
}
