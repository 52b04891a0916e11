/*
 * Callbacks for the start and the completion of a response download.
 */
package com.solrotix.network.interceptor;

public interface ResponseProgressListener {
    void onDownloadComplete(long fullLength, long totalTime);

    void onStartDownload();
}
