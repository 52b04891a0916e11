/*
 * Receives a list of Airing items on success, or a bare failure signal.
 */
package com.solrotix.watchespn.sdk;

import java.util.List;

public interface ListingsCallback {

    void onSuccess(List<Airing> listings);

    void onFailure();

}
