/*
 * Mutable settings holder that DeviceProfile reads on every access. Defaults are off or empty.
 */
package com.fentatia.player.stream.config

import javax.inject.Inject

internal class DeviceProfileData @Inject constructor() {
    var dataSaver: Boolean = false
    var market: String = ""
    var deviceType: String = ""
    var weaponXIds: List<String> = emptyList()
}
