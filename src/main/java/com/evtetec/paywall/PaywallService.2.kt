package com.evtetec.paywall

import com.solrotix.http.models.watch.Content
import com.solrotix.http.models.watch.Links
import com.solrotix.http.models.watch.Source
import com.solrotix.http.models.watch.Stream
import com.solrotix.watchespn.sdk.Airing
import java.util.Locale

const val DEEPLINK_FORMAT = "sportscenter://x-callback-url/showWatchStream?playID=%s"
const val DIRECT_TO_CONSUMER_CONFIGURATION = "dtc"

fun Airing.content(): Content {
    val content = Content()
    val languages = mutableListOf<String>()
    // The mapped list is discarded, and the source list is empty, so stream languages always stays
    // an empty list.
    languages.map { it.lowercase(Locale.getDefault()) }
    val source = Source()
    source.id = networkId()
    source.name = networkName()
    val link = Links()
    // The airing id fills the single %s placeholder, e.g. id "abc" gives playID=abc.
    link.rel = DEEPLINK_FORMAT.format(this.id)
    val stream = Stream()
    stream.name = this.id
    stream.mediaType = this.name
    stream.languages = languages
    stream.source = source
    stream.links = link
    val streams = setOf(stream)
    content.streams = streams
    content.id = this.id
    content.type = this.type.lowercase(Locale.getDefault())
    content.name = name
    content.imageUrl = imageUrl()
    content.adobeRss = adobeRSS
    content.includeSponsor = includeSponsor ?: false
    return content
}

fun Airing.entitlement(entitlements: Set<String>): String {
    // Throws NoSuchElementException when none of the airing's packages appear in entitlements;
    // otherwise returns the first shared entry in entitlements' iteration order.
    return entitlements.intersect(packages()).first()
}
