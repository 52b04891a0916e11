package com.solrotix.debugsettings.view

import androidx.compose.runtime.Composable
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.view.AndroidComposeMviView
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsHandler
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.view.ui.showScreen
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Host [AndroidComposeMviView] for the debug settings screen.
 *
 * - [eventSubject] — the [DebugSettingsEvent] subject the screen pushes user events into;
 *   bridged into [intentSources].
 * - [theme] — wraps the screen in the Material theme.
 *
 * The item list is read from [DebugSettingsHandler.getOverrides] at each render.
 */
class DebugSettingsView(
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val component: DebugSettingsHandler,
    private val dependencies: DebugSettingsRepository,
    reducer: (Throwable) -> Unit)
    : AndroidComposeMviView<DebugSettingsIntent, DebugSettingsViewState>(
    DebugSettingsViewState, reducer) {

    /**
     * User events from the screen go into this subject; intentSources maps them into intents.
     */
    private val eventSubject: PublishSubject<DebugSettingsEvent> = PublishSubject.create()
    /**
     * Shared lambda, so every view returns the same theme instance.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = DebugSettingsThemeHolder.themeContent

    @Composable
    override fun View(viewState: DebugSettingsViewState) {
        // Overrides are read again on every recomposition, not cached in the view state.
        val config = component.getOverrides()
        // The closing lambda lets the screen finish the activity itself.
        showScreen(
            stringHelper,
            eventSubject,
            config,
            dependencies,
            { activityHelper.finish() })
    }

    /**
     * The only intent source; each event is converted by a fresh DebugSettingsEventMapper.
     */
    override fun intentSources(): List<Observable<out DebugSettingsIntent>> =
        listOf(eventSubject.map(DebugSettingsEventMapper()))
}
