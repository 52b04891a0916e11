/*
 * Calls fetchVod with a proxy watch API whose id lookup returns an empty list and whose deep-link
 * lookup returns one airing. A filter picks the first airing of a list. The expected result wraps
 * that airing both as the one to play and as the whole list. This shows that the repository fell
 * back to the deep links after the id lookup found nothing.
 */
package com.solrotix.disney.media.player.data

import com.solrotix.api.watch.graph.AiringsCallback
import com.solrotix.api.watch.graph.WatchGraphAPI
import com.solrotix.api.watch.utils.AiringFilter
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.disney.media.player.viewmodel.PlayerContent
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VODUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which lookups resolve an airing's content, and what they give. */
class VodContentRepositoryTest {
    private val airing = Airing()

    /** A watch API whose id lookup finds no airing and whose deep-link lookup finds [airing]. */
    private val watchGraphApi = Proxy.newProxyInstance(
        WatchGraphAPI::class.java.classLoader, arrayOf(WatchGraphAPI::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getAiringsFromId" -> (args[1] as AiringsCallback).onSuccess(emptyList())
            "getAiringsFromDeepLinks" -> (args[1] as AiringsCallback).onSuccess(listOf(airing))
        }
        // Both lookups answer at once through the callback in args[1], so the proxy itself returns
        // null; any other method does nothing.
        null
    } as WatchGraphAPI

    private val firstAiring = object : AiringFilter {
        // Gives null on an empty list, which is how the id lookup ends with no playable airing.
        override fun filterAiringToPlay(airingList: List<Airing>, mvpd: List<String?>?): Airing? = airingList.firstOrNull()
    }

    @Test
    fun fallsBackToTheDeepLinksWhenTheAiringIdFindsNoPlayableAiring() = runBlocking {
        // An id and one deep link, so both lookups are available to the repository.
        val content = PlayerContent.AiringContent("airing-1", listOf("deep-link-1"), null, false)

        val result = VodContentRepository(watchGraphApi, firstAiring, VODUtils()).fetchVod(content)

        assertEquals(ProviderResult.AiringResult(DmpAiringsWrapper(airing, listOf(airing))), result)
    }
}
