/*
 * Abstract fetcher that passes the HTTP client and Moshi to BaseFetcher and leaves fetchConfig,
 * reporting a ConfigResponse through its callback, to subclasses.
 */
package com.solrotix.watchespn.sdk;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

public abstract class BaseConfigFetcher extends BaseFetcher {

    public BaseConfigFetcher(OkHttpClient client, Moshi moshi) {
        super(client, moshi);
    }

    public abstract void fetchConfig(OutcomeCallbackWith<ConfigResponse> callback);
}
