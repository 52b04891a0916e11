/*
 * Lists the five reasons a download resume can report.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep

@Keep
public enum class ResumeReason {
	userResumed,
	clientResumed,
	userRetried,
	clientRetried,
	other,
}
