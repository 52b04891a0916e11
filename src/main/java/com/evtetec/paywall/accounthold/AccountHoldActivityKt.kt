/*
 * Starts AccountHoldActivity for a result from either an Activity or a Fragment, putting the
 * account hold item under a single extra key.
 */
@file:JvmName("AccountHoldActivityKt")

package com.evtetec.paywall.accounthold

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrotix.billing.accounthold.AccountHoldItem

/**
 * AccountHoldMviModule reads this item back with the literal "accountHold", so the two values must
 * stay equal.
 */
const val EXTRA_ACCOUNT_HOLD = "accountHold"

fun startAccountHoldActivity(activity: Activity, accountHoldItem: AccountHoldItem, requestCode: Int) {
    val intent = Intent(activity, AccountHoldActivity::class.java)
    intent.putExtra(EXTRA_ACCOUNT_HOLD, accountHoldItem)

    activity.startActivityForResult(intent, requestCode)
}

fun startAccountHoldActivity(fragment: Fragment, accountHoldItem: AccountHoldItem, requestCode: Int) {
    val intent = Intent(fragment.context, AccountHoldActivity::class.java)
    intent.putExtra(EXTRA_ACCOUNT_HOLD, accountHoldItem)

    fragment.startActivityForResult(intent, requestCode)
}
