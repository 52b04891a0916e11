/*
 * Holds one authorization's resource, token source and value plus optional fields, and derives
 * from them its TVE status and whether its Adobe Pass v2 fields are complete.
 */
package com.evtetec.dmp

data class AuthorizationData(
        val resource: String?,
        val source: AuthorizationDataTokenType,
        val value: String?,
        val mvpd: String? = null,
        val accessToken: String? = null,
        val deviceIdentifier: String? = null,
        val deviceInfo: String? = null,
        val adobeEcid: String? = null
) {
    /**
     * Fixed at construction; true for every source but Direct, None included.
     */
    val isTve: Boolean = source != AuthorizationDataTokenType.Direct

    val hasAdobePassV2: Boolean get() {
        // Recomputed on each access; any one null field makes it false.
        return mvpd != null && accessToken != null && deviceIdentifier != null && deviceInfo != null && adobeEcid != null
    }

    companion object {
        /**
         * Shared instance with a Direct source and null resource and value, so isTve is false.
         */
        val DIRECT = AuthorizationData(
                resource = null,
                source = AuthorizationDataTokenType.Direct,
                value = null
        )
    }
}
