/*
 * Declares the Retrofit call that fetches one video's metadata as an rx Observable of
 * VideoResponse.
 */
package com.solrotix.fantasy.network;

import com.solrotix.fantasy.network.response.media.VideoResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface FantasyLMAPI {

    /**
     * Retrieves the video with the given id.
     *
     * @return The video response
     */
    @GET
    Observable<VideoResponse> getVideo(@Url String url,
                                       @Query("id") String id,
                                       @Query("platform") String platform,
                                       @Query("locale") String locale,
                                       @Query("appName") String appName,
                                       @Query("supportsAds") boolean supportsAds,
                                       @Query("closedCaptionOn") boolean captionOn);
}
