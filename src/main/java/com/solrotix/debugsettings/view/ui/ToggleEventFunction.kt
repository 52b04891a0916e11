/*
 * Acts as a single-argument function whose behaviour is picked by kind. Kind 0 publishes a toggle
 * change on a subject, and every other kind forwards to the view model's startup-timeout
 * cancellation. Because owner and extra are untyped, each branch casts them to the types it
 * expects.
 */
package com.solrotix.debugsettings.view.ui

import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.models.DebugSettingsItem
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref

class ToggleEventFunction(
    val kind: Int,
    val owner: Any,
    val extra: Any
) : Function1<Any?, Any?> {
    /**
     * The casts throw if owner, extra or value1 do not match the chosen branch, and a null value1
     * also throws.
     */
    override fun invoke(value1: Any?): Any? {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val event = this.owner as PublishSubject<DebugSettingsEvent>
                val c = this.extra as DebugSettingsItem.Toggle
                event.onNext(
                    DebugSettingsEvent.ToggleChangeEvent(
                        c.id,
                        value1 as Boolean,
                        c.closeDebugSettings
                    )
                )
                return Unit
            }
            else -> return FantasyApplicationViewModel.cancelStartupOnTimeout(
                this.owner as Ref.ObjectRef<*>,
                this.extra as FantasyApplicationViewModel,
                value1 as Long
            )
        }
    }
}
