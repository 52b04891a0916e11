/*
 * Wraps a BaseDustClientData so its device carries the given platform id, while the other
 * properties still read through to the receiver.
 */
package com.jalnovo.sdk.internal.telemetry.dust

internal fun BaseDustClientData.updateDustDevice(platformId: String?) = object : BaseDustClientData {
    override val application get() = this@updateDustDevice.application
    override val correlationIds get() = this@updateDustDevice.correlationIds
    override val sdk get() = this@updateDustDevice.sdk
    override val device get() = this@updateDustDevice.device.withPlatformId(platformId)
}
