/*
 * Wraps an event subject, an option set and a repository as a three-argument function. Each call
 * folds a check of the padding into the changed flags, then either calls composer.G() or passes
 * everything, with the masked flags, to showOptions.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.foundation.layout.l1
import androidx.compose.runtime.o

import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.models.DebugSettingsItem

class DebugSettingsContentLambda(
    val events: io.reactivex.subjects.PublishSubject<DebugSettingsEvent>,
    val options: Set<DebugSettingsItem>,
    val repository: DebugSettingsRepository
) : Function3<l1, o, Int, Unit> {
    override fun invoke(contentPadding: l1, composer: o, changed: Int) {
        var dirty = changed

        // The composer is asked about contentPadding only when both bits in mask 6 are clear, and
        // the answer sets bit 4 or bit 2.
        if (dirty and 6 == 0) {
            dirty = dirty or (if (composer.N(contentPadding)) 4 else 2)
        }

        if (dirty and 0x13 == 18 && composer.j()) {
            composer.G()
        } else {
            val contentChanged = dirty and 0xe
            showOptions(contentPadding, events, options, repository, composer, contentChanged)
        }

        return Unit
    }
}
