/*
 * Receives either the list of airings from a lookup or a failure message.
 */
package com.solrotix.api.watch.graph;

import com.solrotix.watchespn.sdk.Airing;

import java.util.List;

public interface AiringsCallback {
    void onSuccess(List<Airing> airings);

    void onFailure(String message);
}
