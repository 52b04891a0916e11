/*
 * Top-level response body: a list of stations, of which the poller reads only the first.
 */
package com.solrotix.audio.json.response;

import com.solrotix.audio.json.JSStation;

import java.util.List;

public class RadioResponse {
    public List<JSStation> stations;
}
