package com.evtetec.id.android.volley;

import com.android.volley.VolleyError;

/**
 * Per-attempt timeout and count state. If retry() returns normally, another attempt may follow. If
 * it throws, the request ends with that error.
 */
public interface RetryPolicy {

    /**
     * Returns the current timeout (used for logging).
     */
    int getCurrentTimeout();

    /**
     * Returns the current retry count (used for logging).
     */
    int getCurrentRetryCount();

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param error The error code of the last attempt.
     * @throws com.evtetec.id.android.volley.VolleyError In the event that the retry could not be performed (for example if we
     * ran out of attempts), the passed in error is thrown.
     */
    void retry(VolleyError error) throws VolleyError;
}
