/*
 * Turns four feature flags into one comma-separated query value, or null when no flag is set.
 */
package com.solrotix.api.watch.graph

data class GraphFeatures(
  private val flagship: Boolean = false,
  private val pbov7: Boolean = false,
  private val sfbAll: Boolean = false,
  private val sfbNonLinear: Boolean = false
) {
  
  fun toQuery() =
      listOfNotNull(
          if (flagship) FEATURES_PARAM_FLAGSHIP else null,
          if (pbov7) FEATURES_PARAM_PBOV7 else null,
          when {
            sfbAll -> FEATURES_PARAM_SFB_ALL
            sfbNonLinear -> FEATURES_PARAM_SFB_NON_LINEAR
            else -> null
          }
      ).run {
        toSet().joinToString(",").takeIf { it.isNotEmpty() }
      }
}
