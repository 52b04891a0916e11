/*
 * Tests the matchup widget's load against a local file server. Each test writes a league list and,
 * where needed, a scoreboard under a temporary folder. load() then builds the module chain and
 * pumps the main looper until the view model leaves IdleState. The resulting LeagueEntryState is
 * compared with what the served files should produce: the first league's matchups, a draft text,
 * or an error message.
 */
package com.solrotix.widget.matchup.ui

import android.os.Looper
import com.evtetec.CookieService
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.mydisney.OneIdInitializationData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSessionRepository
import com.evtetec.mydisney.repository.OnboardingRepository
import com.evtetec.mydisney.repository.OneIdGuestRepository
import com.evtetec.telx.Telx
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.configuration.ConfigurationRepository
import com.melrolio.fantasyservice.configuration.ConfigurationService
import com.solrotix.fantasy.injection.widgets.WidgetsModule
import com.solrotix.fantasy.lm.football.R
import com.solrotix.widget.matchup.data.LeagueEntryState
import com.solrotix.widget.matchup.inject.WidgetInjectorModule
import com.solrotix.widget.matchup.inject.WidgetMatchupDependencies
import io.reactivex.Maybe
import io.reactivex.Single
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.util.Locale

/**
 * The home-screen widget's load as the app wires it: the widgets module's matchup API over the app's
 * ConfigurationClient and the OneID service (as the common module builds it, signed out), then the widget's
 * own data source, repository and view model. The local server, on a free port, serves the league list at
 * the signed-out SWID's path and the first league's scoreboard.
 */
@RunWith(RobolectricTestRunner::class)
class MatchupWidgetLoadTest {
    @get:Rule
    val served = TemporaryFolder()

    /**
     * Port 0 lets the operating system pick a free port. The socket is closed at once so the local
     * server can bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private lateinit var server: LocalServer
    private val app = RuntimeEnvironment.getApplication()
    private val courier = ConstantContextCourier(RootChainNode(Telx()), Unit)

    /**
     * Built once per test instance. leagues() takes the SWID from this same service that the data
     * provider receives, so the served path and the requested path share one SWID.
     */
    private val oneIdService = OneIdService(
        OneIdSessionRepository(
            app, courier, OneIdInitializationData(
                app.getString(R.string.one_id_sdk_environment_prod), false,
                Maybe.just(app.getString(R.string.one_id_sdk_client_id_default)),
                Maybe.just(app.getString(R.string.one_id_sdk_css_override_default)), Locale.getDefault()
            )
        ),
        OneIdGuestRepository(courier), OnboardingRepository(app), CookieService(), courier
    )

    @Before
    fun startServer() {
        // A fresh server per test serves the TemporaryFolder root, which JUnit deletes after each
        // test.
        server = LocalServer(served.root, port)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aDraftedLeagueWithMatchupsShowsTheFirstLeagueWithItsMatchups() {
        // With two entries, the expected league info shows that the first entry is used rather
        // than the second.
        leagues(entry(drafted = true), entry(drafted = false, leagueName = "Second League"))
        scoreboard("scoreboard-with-matchup.json")

        // The cast fails the test with ClassCastException if the load ended in any other state.
        val state = load() as LeagueEntryState.SuccessState
        assertEquals(LeagueEntryState.LeagueInfo("Office League", "http://localhost/team.png"), state.leagueInfo)
        // the scoreboard's two matchups, each with both teams' names and points, for the widget's rows
        val matchups = (state.viewType as LeagueEntryState.DraftStatus.PendingDraft).matchups
        assertEquals(listOf("Home Team" to 101.5, "Away Team" to 95.0, "North Team" to 88.25, "South Team" to 112.0),
            matchups.flatMap { listOf(it.homeTeam, it.awayTeam) }.map { it.teamName to it.totalPoints })
    }

    @Test
    fun aDraftedLeagueWithoutAMatchupIsAnError() {
        leagues(entry(drafted = true))
        scoreboard("scoreboard-without-matchup.json")

        // The error message is compared exactly, so changing the text in the widget breaks this
        // test.
        assertEquals(LeagueEntryState.ErrorState("Matchup not found"), load())
    }

    @Test
    fun anUndraftedLeagueShowsItsDraftTypeAndDateOrThatNoneIsScheduled() {
        scoreboard("scoreboard-without-matchup.json")
        leagues(entry(drafted = false, draftType = "Snake", draftDate = "Sep 1"))
        assertEquals(LeagueEntryState.DraftStatus.OfflineDraft("Snake Draft Sep 1"), (load() as LeagueEntryState.SuccessState).viewType)

        // A blank draft type with no date falls back to the not-scheduled text instead of joining
        // the type and date as above.
        leagues(entry(drafted = false, draftType = " ", draftDate = null))
        assertEquals(LeagueEntryState.DraftStatus.OfflineDraft("Draft Not Yet Scheduled"), (load() as LeagueEntryState.SuccessState).viewType)
    }

    @Test
    fun noLeagueEntriesGiveAnErrorState() {
        // With no arguments, leagues() writes an empty JSON array.
        leagues()
        assertEquals(LeagueEntryState.ErrorState("No league entries found"), load())
    }

    @Test
    fun aFailedFetchBecomesAnErrorStateWithItsMessage() {
        // No scoreboard is served: the server answers 404.
        leagues(entry(drafted = true))

        // The message carries the HTTP status of the missing scoreboard, so a 404 shows up in its
        // text.
        val state = load() as LeagueEntryState.ErrorState
        assertTrue(state.message, state.message.contains("404"))
    }

    /** Builds the widget's view model as the app does, refreshes it and waits for the load's outcome. */
    private fun load(): LeagueEntryState {
        // Of these settings, widgetApi points the widget's requests at this test's local server
        // and port.
        val client = ConfigurationClient(
            ConfigurationService(
                ConfigurationRepository(
                    videoPlaylistUrlEspnApi = Single.never(), logoUploadsApi = Single.never(),
                    logoUploadsAnimatedGifsEnabled = false, widgetApi = "http://localhost:$port/"
                )
            ),
            StandardQueryParameters(
                Pair("platform", "android"), Pair("device", "handset"), Pair("appName", "fantasy"), Pair("appversion", "1"),
                Pair("region", "us"), Pair("lang", "en"), Pair("locale", "US")
            )
        )
        val widgets = WidgetsModule()
        // The provider is given the same OneID service that leagues() reads the SWID from.
        val provider = widgets.providesFantasyMatchupWidgetDataProvider(widgets.providesMatchupApi(client), oneIdService)
        val module = WidgetInjectorModule()
        val viewModel = module.provideMatchupWidgetViewModel(
            module.provideMatchupRepository(module.provideMatchupDataSource(WidgetMatchupDependencies(provider)))
        )

        // refreshMatchupData starts the load without waiting for it. The loop below idles the main
        // looper so that posted state writes apply, then polls the store every 20 ms.
        viewModel.refreshMatchupData()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // The state is written on the main thread, which is this one.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.store.getState().value
            // Any state other than IdleState ends the wait, whether success or error.
            if (state != LeagueEntryState.IdleState) return state
            Thread.sleep(20)
        }
        throw AssertionError("the widget's load did not finish in 30 s")
    }

    private fun leagues(vararg entries: String) {
        // blockingGet waits for the session, so the file is only written once the SWID is known.
        val swid = oneIdService.session().blockingGet().swid
        File(served.root, "apis/v3/members/$swid/teamMemberLeagueEntries")
            .apply { parentFile!!.mkdirs() }
            .writeText(entries.joinToString(",", "[", "]"))
    }

    private fun entry(drafted: Boolean, draftType: String? = null, draftDate: String? = null, leagueName: String = "Office League") =
        """{"leagueId": "1001", "seasonId": "2025", "leagueName": "$leagueName", "teamAbbrev": "HOME",
            "draftDate": ${draftDate.json()}, "draftTypeDesc": ${draftType.json()}, "drafted": $drafted,
            "leagueSeasonComplete": false, "teamId": "4", "segmentId": "0", "gameAbbrev": "ffl",
            "teamLogo": "http://localhost/team.png"}"""

    /**
     * Null becomes the JSON literal null, and any other string is quoted as it stands, so Sep 1
     * becomes "Sep 1".
     */
    private fun String?.json() = this?.let { "\"$it\"" } ?: "null"

    private fun scoreboard(resource: String) {
        // Game ffl, season 2025, segment 0 and league 1001 match the fields of entry(), so this is
        // the scoreboard requested for that entry.
        val target = File(served.root, "apis/v3/games/ffl/seasons/2025/segments/0/leagues/1001/scoreboard")
        target.parentFile!!.mkdirs()
        // Copies the classpath resource byte for byte; the !! fails the test at once if the
        // resource is missing.
        javaClass.getResourceAsStream("/matchupwidget/$resource")!!.use { input -> target.outputStream().use { input.copyTo(it) } }
    }
}
