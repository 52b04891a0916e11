/*
 * Moshi-mapped response data: an airing list, one airing, or a VOD.
 */
package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Json;

import java.util.List;

class Data {
    public List<Airing> airings;
    public Airing airing;
    @Json(name = "VOD")
    public VOD vod;
}
