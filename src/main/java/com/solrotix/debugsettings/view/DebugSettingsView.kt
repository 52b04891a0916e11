package com.solrotix.debugsettings.view

import androidx.compose.runtime.Composable
import androidx.media3.session.n0
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.view.AndroidComposeMviView
import com.solrotix.debugsettings.event.DebugSettingsEvent
import com.solrotix.debugsettings.injection.DebugSettingsHandler
import com.solrotix.debugsettings.injection.DebugSettingsLambda
import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.view.ui.showScreen
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * Host [AndroidComposeMviView] for the debug settings screen.
 *
 * - [eventSubject] — the [DebugSettingsEvent] subject the screen pushes user events into;
 *   bridged into [intentSources].
 * - [theme] — returned from [getTheme]; wraps the screen in the Material theme.
 *
 * The item list is read from [DebugSettingsHandler.getOverrides] at each render.
 */
class DebugSettingsView(
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val component: DebugSettingsHandler,
    private val dependencies: DebugSettingsRepository,
    reducer: DebugSettingsLambda)
    : AndroidComposeMviView<DebugSettingsIntent, DebugSettingsViewState>(
    DebugSettingsViewState.instance, reducer) {

    /**
     * User events from the screen go into this subject; intentSources maps them into intents.
     */
    private val eventSubject: Subject<DebugSettingsEvent> = n0.b()
    /**
     * Shared lambda, so every view returns the same theme instance.
     */
    private val theme = DebugSettingsThemeHolder.themeContent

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

    override fun getTheme(): @Composable (@Composable () -> Unit) -> Unit = theme

    /**
     * The only intent source; each event is converted by a fresh DebugSettingsEventMapper.
     */
    override fun intentSources(): List<Observable<out DebugSettingsIntent>> =
        listOf(eventSubject.s(DebugSettingsEventMapper()))
}
