/*
 * onSuccess gets the call and parsed value, and may throw IOException.
 */
package com.solrotix.watchespn.sdk;

import java.io.IOException;

import okhttp3.Call;

public interface FetcherCallback<T> {
    void onSuccess(Call call, T t) throws IOException;
    void onFailure();
}
