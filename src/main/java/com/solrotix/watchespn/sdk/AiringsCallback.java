/*
 * Delivers the list of airings on success, or a message on failure.
 */
package com.solrotix.watchespn.sdk;

import java.util.List;

public interface AiringsCallback {
    void onFailure(String message);

    void onSuccess(List<Airing> airings);
}
