/*
 * Lifecycle states of a download; INCOMPLETE_PAUSED counts as neither active nor terminal under
 * the derived flags.
 */
package com.evtetec.model.core

enum class DownloadState {
    QUEUED,
    INCOMPLETE_PAUSED,
    INCOMPLETE_EXECUTING,
    COMPLETE_ERROR,
    COMPLETE_SUCCESS;

    val active get() = this == QUEUED || this == INCOMPLETE_EXECUTING
    val terminal get() = this == COMPLETE_SUCCESS || this == COMPLETE_ERROR
}
