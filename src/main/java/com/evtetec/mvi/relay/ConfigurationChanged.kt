/*
 * A system event wrapping an Android Configuration in a data class.
 */
package com.evtetec.mvi.relay

import android.content.res.Configuration

import com.evtetec.mvi.SystemEvent

data class ConfigurationChanged(val configuration: Configuration) : SystemEvent
