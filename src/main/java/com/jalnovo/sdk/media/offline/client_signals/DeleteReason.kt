/*
 * Lists the kinds of deletion a download-deleted signal can report.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep

@Keep
enum class DeleteReason {
    userDeleted, clientDeleted, systemDeleted, other
}
