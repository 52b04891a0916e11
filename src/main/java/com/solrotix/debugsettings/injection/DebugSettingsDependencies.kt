/*
 * Carries the courier and bread crumber that DebugSettingsModule unwraps and provides.
 */
package com.solrotix.debugsettings.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber

data class DebugSettingsDependencies(val courier: Courier, val breadCrumber: BreadCrumber)
