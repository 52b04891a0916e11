package com.solrotix.watchespn.sdk.concurrencymonitor;

/**
 * Callback for concurrency monitoring events. The heartbeatResponse arguments carry the server's
 * raw message, and each error with a request code has an overload without one, so an
 * implementation must handle both forms of onError, onErrorDegraded and onErrorLimitNotReached.
 */
public interface ConcurrencyMonitorCallback {

    /**
     * Concurrency monitoring has started
     */
    void onStreamStart();

    /**
     * This device has been kicked out by the concurrency monitoring
     */
    void onKickOut(String heartbeatResponse);

    /**
     * Forced logout
     */
    void onLogOut(String heartbeatResponse);

    /**
     * There has been an error from CM service.
     *
     * @param heartbeatResponse Original message returned from CM server
     */
    void onError(String heartbeatResponse);

    /**
     * There has been an error from CM service.
     *
     * @param heartbeatResponse Original message returned from CM server
     * @param requestCode       Request Code.
     */
    void onError(String heartbeatResponse, int requestCode);

    /**
     * No stream is degraded.
     */
    void onErrorDegraded();

    /**
     * No stream is degraded.
     *
     * @param requestCode Request Code.
     */
    void onErrorDegraded(int requestCode);

    /**
     * There has been an error: concurrency limit has not been reached.
     */
    void onErrorLimitNotReached();

    /**
     * There has been an error: concurrency limit has not been reached.
     *
     * @param requestCode Request Code.
     */
    void onErrorLimitNotReached(int requestCode);
}
