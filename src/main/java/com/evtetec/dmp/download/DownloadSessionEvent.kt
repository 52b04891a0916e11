package com.evtetec.dmp.download

import com.evtetec.dmp.ErrorInfo

/**
 * The class is sealed, so a when over these two events can be exhaustive without an else.
 */
sealed class DownloadSessionEvent {
    class DownloadStateChangedEvent(oldState: DownloadState, newState: DownloadState, error: ErrorInfo?) : DownloadSessionEvent()
    class DownloadProgressEvent(progress: Double) : DownloadSessionEvent()
}
