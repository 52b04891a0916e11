package com.solrotix.fantasygames.debugsettings

import com.solrotix.debugsettings.injection.DebugSettingsRepository

/**
 * Wraps the shared debug settings store so the presenter can write companion values directly.
 */
class FantasyGamesDebugSettingsRepository(val repository: DebugSettingsRepository) {

    /**
     * The privacy country chosen in the debug settings dropdown, or null while it is left at DEFAULT.
     */
    fun getDebugPrivacyCountry(): String? =
        repository.getString("DropdownPrivacyCountry", "DEFAULT").takeIf { it != "DEFAULT" }
}
