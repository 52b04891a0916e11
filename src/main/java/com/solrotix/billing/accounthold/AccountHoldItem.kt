/*
 * Parcelable entry pairing optional package display data with a SKU and a program-data string,
 * both defaulting to empty.
 */
package com.solrotix.billing.accounthold

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountHoldItem(
    val accountHoldPackageData: AccountHoldPackageData? = null,
    val sku: String? = "",
    val programData: String? = ""): Parcelable
