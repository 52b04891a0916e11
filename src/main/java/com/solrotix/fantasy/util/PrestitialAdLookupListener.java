/*
 * Receives the looked-up media for a prestitial video, rewrites its ad stream URL into an ad-map
 * request and asks the gateway for that ad, passing a PrestitialAdRequestCallback. The fields are
 * read later by that callback, which checks the ad length against minimumDuration and launches the
 * player.
 */
package com.solrotix.fantasy.util;

import android.net.Uri;

import com.solrotix.android.media.model.MediaData;
import com.solrotix.fantasy.media.MediaVideoGateway;
import com.solrotix.fantasy.media.VideoRequestListener;

class PrestitialAdLookupListener implements VideoRequestListener {

    final WebAppInterface webAppInterface;
    final MediaVideoGateway mediaVideoGateway;
    final int minimumDuration;
    final String siteSectionId;


    PrestitialAdLookupListener(
            final WebAppInterface webAppInterface,
            final MediaVideoGateway mediaVideoGateway,
            final int minimumDuration,
            final String siteSectionId
    ) {
        this.webAppInterface = webAppInterface;
        this.mediaVideoGateway = mediaVideoGateway;
        this.minimumDuration = minimumDuration;
        this.siteSectionId = siteSectionId;
    }

    @Override
    public void onVideoRequested(MediaData mediaData) {

        // The rewritten request keeps this URL's scheme and query.
        Uri contentUri = Uri.parse(mediaData.adStreamUrl);

        // String.replace swaps every match: a host x.once.net becomes x.onceux.net, and a path
        // /now/abc becomes /now/ads/vmap/abc.
        Uri.Builder builder = new Uri.Builder()
                .scheme(contentUri.getScheme())
                .authority(contentUri.getAuthority().replace("once", "onceux"))
                .path(contentUri.getPath().replace("now/", "now/ads/vmap/"))
                .query(contentUri.getQuery());

        // The gateway edits the builder before build(), so any GUID change it makes is part of the
        // request.
        mediaVideoGateway.overrideGuid(builder, contentUri);

        Uri uri = builder.build();
        // The built URI is decoded through NetworkUtilsKt.decodeUrl before the request; the
        // callback gets this listener and the same MediaData to fill in.
        mediaVideoGateway.requestPrestitalAd(NetworkUtilsKt.decodeUrl(uri.toString()), new PrestitialAdRequestCallback(this, mediaData));

    }

}
