/*
 * Renders the large widget from a LeagueEntryState. LargeWidgetView paints the theme background
 * and passes the state to showViewState, which picks a screen by the state's subtype. A success
 * state goes to showContent, which stacks the league info, a draft-status section and the
 * last-updated text in a padded column. Idle and error states show a single full-size text that
 * starts RefreshActionCallback when tapped.
 */
package com.solrotix.widget.matchup.ui.composable.largeWidget

import android.annotation.SuppressLint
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
import com.solrotix.widget.matchup.theme.ThemeColors
import com.solrotix.widget.matchup.ui.RefreshActionCallback
import com.solrotix.widget.matchup.ui.composable.common.LastUpdatedText
import com.solrotix.widget.matchup.ui.composable.common.LeagueInfoSection
import com.solrotix.widget.matchup.ui.composable.common.MainText
import com.solrotix.widget.matchup.ui.composable.common.draftComplete.DraftCompleteCard
import com.solrotix.widget.matchup.ui.utils.scaleFloat

@Composable
fun showError() {
    // The text fills the whole widget and is clickable, so tapping anywhere on the error screen
    // runs RefreshActionCallback with empty parameters and acts as a retry.
    Text(
        text = "Error",
        modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<RefreshActionCallback>(actionParametersOf())),
        style = TextStyle(
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun showLoading() {
    // This is the same tap-to-refresh text as the error screen, so the user can start a refresh
    // before any data has arrived.
    Text(
        text = "Loading...",
        modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<RefreshActionCallback>(actionParametersOf())),
        style = TextStyle(
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun showContent(
    leagueInfo: LeagueEntryState.LeagueInfo,
    isRefreshing: Boolean,
    viewType: LeagueEntryState.DraftStatus,
    timeStamp: Long
) {

    // The two defaultWeight spacers share the leftover height equally, one above and one below the
    // draft-status section. This keeps the section centred between LeagueInfoSection and
    // LastUpdatedText. The scaled 6dp spacers still leave a gap when no height is left over.
    Column(
        modifier = GlanceModifier.fillMaxSize().padding(scaleFloat(16f).dp),
        content = {



            LeagueInfoSection(leagueInfo, isRefreshing)

            Spacer(
                modifier = GlanceModifier.height(scaleFloat(6f).dp)
            )



            Spacer(
                modifier = GlanceModifier.defaultWeight()
            )

            when (viewType) {
                is LeagueEntryState.DraftStatus.PendingDraft -> {
                    // Only a pending draft carries matchups. Each one becomes a row with the home
                    // team, a divider and the away team.
                    MatchupTeams(viewType.matchups)
                }

                is LeagueEntryState.DraftStatus.UnavailableDraft -> {
                    // An unavailable draft shows the card and takes no data from the state.
                    DraftCompleteCard()

                }

                is LeagueEntryState.DraftStatus.OfflineDraft -> {
                    // An offline draft shows the message that its state carries.
                    MainText(text = viewType.message)


                }
            }

            Spacer(
                modifier = GlanceModifier.height(scaleFloat(6f).dp)
            )

            Spacer(
                modifier = GlanceModifier.defaultWeight()
            )


            LastUpdatedText(timeStamp)


        }

    )

}

@SuppressLint("RestrictedApi")
@Composable
fun showViewState(viewState: LeagueEntryState) {
    // The when covers SuccessState, IdleState and ErrorState. For a success state, lastUpdated is
    // passed on as the timestamp shown at the bottom.
    when (viewState) {
        is LeagueEntryState.SuccessState -> showContent(
            viewState.leagueInfo,
            viewState.isRefreshing,
            viewState.viewType,
            viewState.lastUpdated
        )

        is LeagueEntryState.IdleState -> showLoading()
        is LeagueEntryState.ErrorState -> showError()
    }


}

/**
 * The large layout of the widget: the view state on the widget background.
 */
@Composable
fun LargeWidgetView(state: LeagueEntryState) {
    // The background sits on the outer box, so it also shows under showContent's padding and
    // behind the loading and error texts.
    Box(modifier = GlanceModifier.fillMaxSize().background(ThemeColors.background)) {
        showViewState(state)
    }
}
