/*
 * Wraps an Android Intent so it can travel as a SystemEvent.
 */
package com.evtetec.mvi.relay

import android.content.Intent
import com.evtetec.mvi.SystemEvent

data class NewIntent(val intent: Intent): SystemEvent
