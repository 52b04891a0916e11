/*
 * Renders the matchup widget from the state held in a view model's MVI store. provideGlance gets
 * the view model from the injector and collects the store's state flow inside the composition, so
 * each new state recomposes the widget. WidgetContent exposes a width-based scale through
 * LocalScale, then MatchupScreen picks the small, medium or large view by widget height.
 */
package com.solrotix.widget.matchup.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

import com.solrotix.widget.matchup.data.LeagueEntryState
import com.solrotix.widget.matchup.inject.WidgetInjector
import com.solrotix.widget.matchup.ui.composable.largeWidget.LargeWidgetView
import com.solrotix.widget.matchup.ui.composable.mediumWidget.MediumWidgetView
import com.solrotix.widget.matchup.ui.composable.smallWidget.SmallWidgetView
import com.solrotix.widget.matchup.ui.utils.LocalScale
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
internal class MatchupWidget : GlanceAppWidget(0) {

    /**
     * Exact mode makes LocalSize report the widget's actual size, which both the scale and the
     * layout choice read.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId,
    ) {
        LogInstrumentation.d("MatchupWidget", "[Widget] provideGlance() called")

        val viewModel = WidgetInjector.component.matchupWidgetViewModel()

        provideContent {
            val state by viewModel.store.getState().collectAsState()
            WidgetContent(state)
        }
    }

    @Composable
    fun WidgetContent(state: LeagueEntryState) {
        // Scale content with the widget width, relative to a 250dp baseline
        val scale = (LocalSize.current.width.value / 250.0f).coerceIn(0.8f, 1.0f)
        // A 200dp-wide widget gets scale 0.8, anything narrower stays at 0.8, and at 300dp the
        // ratio 1.2 is clamped to 1.0.
        CompositionLocalProvider(LocalScale provides scale) {
            MatchupScreen(state)
        }
    }

    @Composable
    fun MatchupScreen(state: LeagueEntryState) {
        val size = LocalSize.current
        LogInstrumentation.d("MatchupWidget", "[Widget] MatchupScreen() called, matchState: $state")
        LogInstrumentation.d("MatchupWidget", "[Widget] MatchupScreen() called, Size of screen is ${size.width}")
        when {
            // For example, 180dp high gives the small view, 250dp the medium view, and 300dp or
            // more the large view.
            size.height < 200.dp -> SmallWidgetView(state)
            size.height < 300.dp -> MediumWidgetView(state)
            else -> LargeWidgetView(state)
        }
    }
}
