/*
 * Renders the medium widget from a LeagueEntryState with the same structure as the large widget.
 * MediumWidgetView paints the theme background, and showViewState branches on the state's subtype.
 * A success state leads to showContent's padded column of league info, draft-status section and
 * last-updated text. Idle and error states lead to a full-size text whose tap runs
 * RefreshActionCallback.
 */
package com.solrotix.widget.matchup.ui.composable.mediumWidget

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
import com.solrotix.widget.matchup.ui.composable.largeWidget.MatchupTeams
import com.solrotix.widget.matchup.ui.utils.scaleFloat

@Composable
fun showError() {
    // The whole error text is a tap target that runs RefreshActionCallback with no parameters,
    // giving the user a way to retry.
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
    // While the state is idle, this text fills the widget, and a tap on it also requests a
    // refresh.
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

    // The padding is 16 before scaling and is applied on every side. The equal defaultWeight
    // spacers above and below the when block split the spare height, so the draft-status section
    // floats midway between the header and the timestamp.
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
                    // The same teams row as the large widget's.
                    MatchupTeams(viewType.matchups)
                }

                is LeagueEntryState.DraftStatus.UnavailableDraft -> {
                    // This case draws the card without reading anything from viewType.
                    DraftCompleteCard()

                }

                is LeagueEntryState.DraftStatus.OfflineDraft -> {
                    // The offline case shows only the text carried by its state.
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
    // Each of the three state subtypes has a branch. Only SuccessState carries the fields that
    // showContent needs, including lastUpdated for the bottom timestamp.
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
 * The medium layout of the widget: the view state on the widget background.
 */
@Composable
fun MediumWidgetView(state: LeagueEntryState) {
    // Drawing the background on this full-size box puts it behind every state, including the area
    // inside showContent's padding.
    Box(modifier = GlanceModifier.fillMaxSize().background(ThemeColors.background)) {
        showViewState(state)
    }
}
