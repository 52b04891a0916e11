package com.solrotix.widget.matchup.ui

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.evtetec.id.android.OneID
import com.solrotix.fantasy.application.FantasyApplication
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The home-screen widget as the app runs it: the app's own application (which hands the widget its injector) and
 * start-up provider (WorkManager, which runs Glance's sessions), the local server's files with a league list at the
 * app's SWID and that league's scoreboard, and an update broadcast to the manifest's receiver.
 * The start-up library and WorkManager keep the first application of a Robolectric sandbox (one per configuration):
 * after another test of the same configuration ran the start-up provider, the sessions would draw for that one.
 * So this is the only test of its configuration that runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FantasyApplication::class)
class MatchupWidgetDrawTest {
    companion object {
        private val served: File = Files.createTempDirectory("served").toFile()
        private lateinit var server: LocalServer

        /** Up before Robolectric creates the application, whose start asks the servers at once. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            File("stubs/local-server/files").copyRecursively(served)
            server = LocalServer(served, LocalServer.PORT)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            served.deleteRecursively()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val ids = intArrayOf(1, 2, 3)

    @Test
    fun anUpdateDrawsBothMatchupsAtEachSizeAndAnUndraftedLeaguesDraftDate() {
        // WorkManager runs its jobs in the app's default process only, which Robolectric's manifest leaves unnamed
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val provider = ComponentName(app, MatchupWidgetReceiver::class.java)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        // one widget per layout, which the widget picks by height: small, medium and large
        ids.zip(intArrayOf(150, 250, 350)).forEach { (id, height) ->
            shadowOf(manager).bindAppWidgetId(id, provider)
            manager.updateAppWidgetOptions(id, Bundle().apply {
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 300)
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height)
            })
        }
        serve("games/ffl/seasons/2025/segments/0/leagues/1001/scoreboard", javaClass.getResource("/matchupwidget/scoreboard-with-matchup.json")!!.readText())

        leagues(drafted = true)
        update("Home Team", "101.5", "Away Team", "95.0", "North Team", "88.25", "South Team", "112.0")
        leagues(drafted = false)
        update("Snake Draft Sep 1")
    }

    private fun leagues(drafted: Boolean) = serve(
        "members/${OneID.shared().getSWID()}/teamMemberLeagueEntries",
        """[{"leagueId": "1001", "seasonId": "2025", "leagueName": "Office League", "teamAbbrev": "HOME",
            "draftDate": "Sep 1", "draftTypeDesc": "Snake", "drafted": $drafted, "leagueSeasonComplete": false,
            "teamId": "4", "segmentId": "0", "gameAbbrev": "ffl", "teamLogo": "http://localhost/team.png"}]"""
    )

    private fun serve(path: String, body: String) =
        File(served, "widget/matchup/apis/v3/$path")
            .apply { parentFile!!.mkdirs() }.writeText(body)

    /** Broadcasts an update to the widgets and waits until each draws the texts. */
    private fun update(vararg texts: String) {
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, MatchupWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        var drawn: List<List<String>> = emptyList()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            // Glance composes on the main looper, whose clock (Glance's frame clock and session timeouts) moves here
            // no faster than the wall clock, as on a device, while the fetch and WorkManager work on real threads
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawn = ids.map { shadowOf(manager).getViewFor(it)?.let(::texts).orEmpty() }
            if (drawn.all { it.containsAll(texts.toList()) }) return
        }
        throw AssertionError("the widgets drew $drawn")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
