/*
 * A Moshi-mapped response payload that holds a VOD (read from JSON key "VOD"), one airing, or a
 * list of airings.
 */
package com.solrotix.api.watch.graph;

import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.VOD;
import com.squareup.moshi.Json;

import java.util.List;

public class Data {
    @Json(name = "VOD")
    public VOD vod;
    public Airing airing;
    public List<Airing> airings;
}
