/*
 * Turns each DebugSettingsIntent into an Observable holding exactly one matching result. Dropdown
 * and toggle intents are written to the repository inside create, before the Observable is
 * returned. The writes therefore happen even if nothing subscribes. Button presses and permission
 * results are passed along without touching storage.
 */
package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviResultFactory
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.view.DebugSettingsIntent
import io.reactivex.Observable

/**
 * Converts Intents to Results.
 */
class DebugSettingsResultFactory(private val repository: DebugSettingsRepository) : MviResultFactory<MviIntent, DebugSettingsResult> {

    override fun create(mviIntent: MviIntent): Observable<DebugSettingsResult> {
        // Any intent that is not a DebugSettingsIntent makes this cast throw ClassCastException.
        return when(val intent = mviIntent as DebugSettingsIntent) {
            DebugSettingsIntent.Initialize -> Observable.just(DebugSettingsResult.Initialize)

            DebugSettingsIntent.NoOp -> Observable.just(DebugSettingsResult.NoOp)

            is DebugSettingsIntent.DropdownChange -> {
                // Destructuring goes by position: the third component is skipped and the fourth
                // holds the companion writes.
                val (id, selectedValue, _, companionWrites) = intent

                // Save chosen value
                repository.putString(id, selectedValue)

                // Save any companion values
                companionWrites.forEach { repository.putString(it.targetId, it.value) }

                // The chosen value is stored before the companions. If a companion's targetId
                // equals id, its value is written last and replaces the chosen one in storage,
                // while the result still reports selectedValue.
                Observable.just(DebugSettingsResult.DropdownChange(id, selectedValue, intent.closeDebugSettings))
            }

            is DebugSettingsIntent.ToggleChange -> {
                // Only the first two components are taken. closeDebugSettings is read by name
                // below.
                val (id, isOn) = intent
                repository.putBoolean(id, isOn)
                Observable.just(DebugSettingsResult.ToggleChange(id, isOn, intent.closeDebugSettings))
            }

            is DebugSettingsIntent.ButtonPress -> {
                // The payload may be null, and it is passed on as is.
                val (id, payload) = intent
                Observable.just(DebugSettingsResult.ButtonPress(id, payload, intent.closeDebugSettings))
            }

            is DebugSettingsIntent.PermissionRequestResult -> {
                // run lets the lambda read requestCode and grantResults from the intent directly.
                intent.run {
                    Observable.just(DebugSettingsResult.PermissionRequestResult(requestCode, grantResults))
                }
            }
        }
    }
}
