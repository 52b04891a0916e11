/*
 * Reports either a fetched value with its URL and setCookies strings, or a bare failure.
 */
package com.solrotix.watchespn.sdk;

import java.util.List;

public interface CookieFetcherCallback<T> {
    void onSuccess(T t, String url, List<String> setCookies);
    void onFailure();
}
