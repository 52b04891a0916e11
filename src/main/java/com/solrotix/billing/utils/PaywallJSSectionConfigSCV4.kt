/*
 * Marker type for section configurations that can travel as Parcelables.
 */
package com.solrotix.billing.utils

import android.os.Parcelable

interface PaywallJSSectionConfigSCV4 : Parcelable
