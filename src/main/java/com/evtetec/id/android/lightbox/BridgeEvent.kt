/*
 * Carries a named event within a flow, with optional data, for the bridge.
 */
package com.evtetec.id.android.lightbox

import androidx.annotation.Keep

@Keep
data class BridgeEvent (val flow: String, val name: String, val data: Map<String, Any>? = null)
