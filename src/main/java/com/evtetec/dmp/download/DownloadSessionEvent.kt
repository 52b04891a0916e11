/*
 * Models the events a download emits: state changes, which carry the old state, the new state and
 * an optional error, and progress updates.
 */
package com.evtetec.dmp.download

import com.evtetec.dmp.ErrorInfo

sealed class DownloadSessionEvent {
    class DownloadStateChangedEvent(val oldState: DownloadState, val newState: DownloadState, val error: ErrorInfo?) : DownloadSessionEvent()
    class DownloadProgressEvent(val progress: Double) : DownloadSessionEvent()
}
