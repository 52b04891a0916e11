/*
 * Builds a watch Content model from an SDK Airing. The content gets one stream whose source is the
 * airing's network and whose link is a deep link built from the airing id, and it also copies the
 * id, lowercased type, name, image, RSS and sponsor flag.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import com.solrotix.http.models.watch.Content;
import com.solrotix.http.models.watch.Links;
import com.solrotix.http.models.watch.Source;
import com.solrotix.http.models.watch.Stream;
import com.solrotix.watchespn.sdk.Airing;

import java.util.Collections;
import java.util.LinkedHashSet;

public class ContentUtils {
    private static final String DEEPLINK_FORMAT = "sportscenter://x-callback-url/showWatchStream?playID=%s";

    public static Content createContent(Airing airing) {
        Content content = new Content();

        Source source = new Source();
        source.id = airing.networkId();
        source.name = airing.networkName();

        Links links = new Links();
        // The airing id fills the playID slot. For example, id "abc" gives a link ending in
        // "playID=abc".
        String deepLink = String.format(DEEPLINK_FORMAT, airing.id);
        links.href = deepLink;

        // The watch models' stream carries no id or auth types: the content's id is the airing's.
        Stream stream = new Stream();
        stream.name = airing.name;
        stream.source = source;
        stream.links = links;

        // The set holds exactly one stream. A LinkedHashSet keeps insertion order.
        content.streams = new LinkedHashSet<>(Collections.singletonList(stream));
        content.id = airing.id;
        content.type = airing.type.toLowerCase();
        content.name = airing.name;
        content.imageUrl = airing.imageUrl();

        content.adobeRss = airing.adobeRSS;
        content.includeSponsor = airing.isSponsored();

        return content;
    }
}
