package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * @property widevineCapabilityDrmData The base64 init data of the Widevine capability check; when
 * null the check is not configured.
 * @property offlineLicenseUnifiedRenewEnabled Renews offline licenses through the unified request
 * format and its renew link.
 */
@JsonClass(generateAdapter = true)
public data class DrmExtras(
    val widevineCapabilityDrmData: String? = null,
    val offlineLicenseUnifiedRenewEnabled: Boolean = false
) : ServiceExtras
