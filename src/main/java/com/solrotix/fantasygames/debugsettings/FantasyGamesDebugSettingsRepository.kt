package com.solrotix.fantasygames.debugsettings

import com.solrotix.debugsettings.injection.DebugSettingsRepository

/**
 * Wraps the shared debug settings store so the presenter can write companion values directly.
 */
class FantasyGamesDebugSettingsRepository(val repository: DebugSettingsRepository)
