package com.solrotix.fantasy.media.dss.espn.watch;

import com.solrotix.http.models.watch.Content;
import com.solrotix.http.models.watch.Links;
import com.solrotix.http.models.watch.Source;
import com.solrotix.http.models.watch.Stream;
import com.solrotix.watchespn.sdk.Airing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentUtils {
    private static final String DEEPLINK_FORMAT = "sportscenter://x-callback-url/showWatchStream?playID=%s";

    public static Content createContent(Airing airing) {
        Content content = new Content();

        List<String> authTypes = new ArrayList<>(airing.authTypes.size());
        for (String type : airing.authTypes) {
            authTypes.add(type.toLowerCase());
        }

        Source source = new Source();
        source.setId(airing.networkId());
        source.setName(airing.networkName());

        Links links = new Links();
        String deepLink = String.format(DEEPLINK_FORMAT, airing.id);
        links.setAppPlay(deepLink);

        Stream stream = new Stream();
        stream.setId(airing.id);
        stream.setName(airing.name);
        stream.setAuthTypes(authTypes);
        stream.setSource(source);
        stream.setLinks(links);

        content.setStreams(Collections.singletonList(stream));
        content.setId(airing.id);
        content.setType(airing.type.toLowerCase());
        content.setName(airing.name);
        content.setImageHref(airing.imageUrl());

        content.setAdobeRSS(airing.adobeRSS);
        content.setIncludeSponsor(airing.isSponsored());

        return content;
    }
}
