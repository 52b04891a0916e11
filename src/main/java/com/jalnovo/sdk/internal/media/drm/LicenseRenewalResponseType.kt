/*
 * Lists the three outcomes a license renewal response can report; the Json annotations fix their
 * wire names.
 */
package com.jalnovo.sdk.internal.media.drm

import com.squareup.moshi.Json

internal enum class LicenseRenewalResponseType {
    @Json(name = "renewal_succeeded")
    renewalSucceeded,

    @Json(name = "auto_renew_denied_replace_license")
    renewalDeniedReplaceLicense,

    @Json(name = "auto_renew_denied_keep_license")
    renewalDeniedKeepLicense
}
