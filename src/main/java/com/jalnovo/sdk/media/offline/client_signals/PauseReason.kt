/*
 * Lists the two reasons a download pause can report.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep

@Keep
public enum class PauseReason {
	userAction,
	other,
}
