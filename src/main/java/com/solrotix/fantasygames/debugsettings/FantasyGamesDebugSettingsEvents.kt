/*
 * Shares one hot stream of debug settings events: publish pushes each event into the subject, and
 * only subscribers already attached at that moment receive it.
 */
package com.solrotix.fantasygames.debugsettings

import com.solrotix.fantasygames.debugsettings.event.DebugSettingsEvent
import io.reactivex.subjects.PublishSubject

class FantasyGamesDebugSettingsEvents {
    val events: PublishSubject<DebugSettingsEvent> = PublishSubject.create()

    fun publish(event: DebugSettingsEvent) {
        events.onNext(event)
    }
}
