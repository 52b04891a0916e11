package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the QR code service.
 *
 * @property client Client definition for interfacing with the QR code service.
 * @property extras Extra configurations required for operating the QR code service.
 */
@JsonClass(generateAdapter = true)
public data class QRCodeServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "qrcode"
    }
}
