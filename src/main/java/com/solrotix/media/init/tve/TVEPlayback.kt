/*
 * Result of a TV-provider lookup. Every field has a default, so an empty instance means logged
 * out, with no token, token type or resource.
 */
package com.solrotix.media.init.tve

data class TVEPlayback(
        val loggedIn: Boolean = false,
        val tveTokenBase64: String? = null,
        val tveTokenType: TveTokenType2? = null,
        val resourceBase64: String? = null,
        val authZError: String? = null,
        val logoUrl: String? = null,
        val affiliateId: String? = null,
        val userId: String? = null,
        val experienceCloudId: String? = null,
        val isp: String? = null
)
