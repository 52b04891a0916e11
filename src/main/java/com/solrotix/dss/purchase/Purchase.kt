package com.solrotix.dss.purchase

import com.jalnovo.sdk.purchase.AccessStatus

/**
 * What redeeming or restoring store purchases with the purchase service gave: the access status it
 * reports.
 */
data class Purchase(val accessStatus: AccessStatus)
