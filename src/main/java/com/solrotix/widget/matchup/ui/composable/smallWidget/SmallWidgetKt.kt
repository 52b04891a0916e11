/*
 * Draws the small Glance widget. SmallWidgetView paints the theme background and passes the state
 * to renderViewState, which chooses a loading, error or league view. The loading and error views
 * fill the widget and run RefreshActionCallback when tapped. The league view stacks the header, a
 * middle part chosen by draft status and the last-updated line, with spacing scaled through
 * scaleFloat.
 */
package com.solrotix.widget.matchup.ui.composable.smallWidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.solrotix.widget.matchup.data.LeagueEntryState
import com.solrotix.widget.matchup.data.LeagueEntryState.DraftStatus
import com.solrotix.widget.matchup.data.LeagueEntryState.ErrorState
import com.solrotix.widget.matchup.data.LeagueEntryState.IdleState
import com.solrotix.widget.matchup.data.LeagueEntryState.LeagueInfo
import com.solrotix.widget.matchup.data.LeagueEntryState.SuccessState
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.RefreshActionCallback
import com.solrotix.widget.matchup.ui.composable.common.LastUpdatedText
import com.solrotix.widget.matchup.ui.composable.common.LeagueInfoSection
import com.solrotix.widget.matchup.ui.composable.common.MainText
import com.solrotix.widget.matchup.ui.composable.common.draftComplete.DraftCompleteCard
import com.solrotix.widget.matchup.ui.composable.largeWidget.MatchupTeams
import com.solrotix.widget.matchup.ui.utils.scaleFloat

@Composable
fun renderViewState(viewState: LeagueEntryState) {
    // Only SuccessState carries data, and its four fields become renderLeague's parameters. The
    // other states show fixed text.
    when (viewState) {
        is IdleState -> renderLoading()
        is SuccessState -> renderLeague(viewState.leagueInfo, viewState.isRefreshing, viewState.viewType, viewState.lastUpdated)
        is ErrorState -> renderError()
    }
}

@Composable
fun renderLoading() {
    // The whole widget is the tap target, and the callback gets no parameters.
    Text(
        text = "Loading...",
        modifier = GlanceModifier
            .fillMaxSize()
            .clickable(actionRunCallback<RefreshActionCallback>(actionParametersOf())),
        style = TextStyle(textAlign = TextAlign.Center),
    )
}

@Composable
fun renderError() {
    Text(
        text = "Error",
        modifier = GlanceModifier
            .fillMaxSize()
            .clickable(actionRunCallback<RefreshActionCallback>(actionParametersOf())),
        style = TextStyle(textAlign = TextAlign.Center),
    )
}

@Composable
fun renderLeague(leagueInfo: LeagueInfo, isRefreshing: Boolean, viewType: DraftStatus, lastUpdated: Long) {
    // The base 16 follows LocalScale; for example, a scale of 1.5 gives 24dp.
    val padding = scaleFloat(16f)
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(padding.dp),
    ) {
        LeagueInfoSection(leagueInfo, isRefreshing)
        // A fixed 6dp gap comes first. The weighted spacer here and the one after the middle part
        // split the leftover height equally, which centers the middle part between header and
        // footer.
        Spacer(modifier = GlanceModifier.height(scaleFloat(6f).dp))
        Spacer(modifier = GlanceModifier.defaultWeight())
        // PendingDraft shows its matchups, UnavailableDraft shows the completion card and
        // OfflineDraft shows its message.
        when (viewType) {
            is DraftStatus.PendingDraft -> MatchupTeams(viewType.matchups)
            is DraftStatus.UnavailableDraft -> DraftCompleteCard()
            is DraftStatus.OfflineDraft -> MainText(text = viewType.message)
        }
        Spacer(modifier = GlanceModifier.height(scaleFloat(6f).dp))
        Spacer(modifier = GlanceModifier.defaultWeight())
        LastUpdatedText(lastUpdated)
    }

}

/**
 * The small layout of the widget: the view state on the widget background.
 */
@Composable
fun SmallWidgetView(state: LeagueEntryState) {
    // The background is drawn beneath the state view, so it also shows behind the loading and
    // error text.
    Box(modifier = GlanceModifier.fillMaxSize().background(ThemeColors.background)) {
        renderViewState(state)
    }
}
