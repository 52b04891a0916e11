/*
 * Loads the local server's bet config file, parses it into BetResponse with Moshi, and turns it
 * into a bet config through BetConfigStore. The test then runs selectors over that config and maps
 * the chosen sections with EspnBetSheetMapper and BetAccountLinkMapper. It checks the texts the
 * sheet and the link screen would show.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.melrolio.fantasyservice.espnbet.AccountLinkSelector
import com.melrolio.fantasyservice.espnbet.BetConfigStore
import com.melrolio.fantasyservice.espnbet.ExitModalSelector
import com.melrolio.fantasyservice.espnbet.model.BetResponse
import com.squareup.moshi.Moshi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The bet sheet and the account link screen, as the main screen's events carry them, from the local server's bet config. */
@RunWith(RobolectricTestRunner::class)
class BetSheetEventTest {
    /**
     * The path is relative to the test's working directory, and !! fails the test if parsing
     * yields null.
     */
    private val response = Moshi.Builder().build().adapter(BetResponse::class.java)
        .fromJson(File("stubs/local-server/files/bet/config.json").readText())!!
    /**
     * data().blockingGet() waits for the repository's data, which toBetConfig then converts.
     */
    private val config = BetConfigStore(ConfigRepository(null, { Single.just(response) })).let { it.toBetConfig(it.repository.data().blockingGet()) }

    @Test
    fun theExitModalAndTheLinkSectionFillTheSheetAndTheLinkScreen() {
        // The sheet carries the URL passed to the mapper, not one taken from the config.
        val sheet = EspnBetSheetMapper("https://bet.example/", BetOrigin.WEB_APP)(ExitModalSelector()(config))
        assertEquals(
            listOf("Bet on your league's games", "Go to Harbor Wager", "You are now leaving the Fantasy App...", "Don't show this again", "https://bet.example/"),
            listOf(sheet.calloutText, sheet.continueText, sheet.heading, sheet.optOutText, sheet.url)
        )
        val link = BetAccountLinkMapper("https://bet.example/link", false)(AccountLinkSelector(false)(config)!!)
        assertEquals(listOf("Link Account", "Link your Harbor Wager account"), listOf(link.navigationTitle, link.heading))
        // AccountLinkSelector(true) with a true mapper flag gives the unlink title. Here, as
        // above, !! fails if the selector finds no section.
        assertEquals("Unlink Account", BetAccountLinkMapper("https://bet.example/link", true)(AccountLinkSelector(true)(config)!!).navigationTitle)
    }
}
