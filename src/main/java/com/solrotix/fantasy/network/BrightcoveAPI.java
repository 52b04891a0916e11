package com.solrotix.fantasy.network;

import com.solrotix.fantasy.media.model.VMAP;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Parsed as XML through the SimpleXml Retrofit instance, since VMAP is an XML document.
 */
public interface BrightcoveAPI {

    /**
     * Retrieves the VMAP document of a prestitial ad.
     *
     * @return The VMAP document
     */
    @GET
    Observable<VMAP> getPresitialAd(@Url String url);
}
