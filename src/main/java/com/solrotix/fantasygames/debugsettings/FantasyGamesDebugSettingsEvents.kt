package com.solrotix.fantasygames.debugsettings

import androidx.media3.session.n0
import com.solrotix.fantasygames.debugsettings.event.DebugSettingsEvent
import io.reactivex.subjects.c

class FantasyGamesDebugSettingsEvents {
    /**
     * Every published event goes through this subject; subscribers see only events published after
     * they subscribe.
     */
    val events: c<DebugSettingsEvent> = n0.b()

    fun publish(event: DebugSettingsEvent) {
        events.onNext(event)
    }
}
