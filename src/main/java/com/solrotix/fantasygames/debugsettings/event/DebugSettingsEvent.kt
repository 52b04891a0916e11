/*
 * Lists the signals the debug settings presenter emits; the class is sealed, so a when over these
 * cases can be exhaustive, and only SendNotification carries data, the chosen notification type.
 */
package com.solrotix.fantasygames.debugsettings.event

sealed class DebugSettingsEvent {
    data object CrashApplication : DebugSettingsEvent()
    data object MasterEnvironmentChange : DebugSettingsEvent()
    data object MyDisneyEnvironmentChange : DebugSettingsEvent()
    data object VideoEnvironmentChange : DebugSettingsEvent()
    data object AgeBandOverrideChange : DebugSettingsEvent()
    data class SendNotification(val notificationType: String) : DebugSettingsEvent()
    data object PrivacyCountryChange : DebugSettingsEvent()
}
