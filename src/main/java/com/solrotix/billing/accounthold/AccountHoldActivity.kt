/*
 * Shows the account-hold screen through the MVI activity base, supplying its layout and relaying
 * every activity result with its codes and intent.
 */
package com.solrotix.billing.accounthold

import android.content.Intent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.ActivityResult
import com.solrotix.billing.R
import com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent

internal class AccountHoldActivity : MviActivity<AccountHoldSubcomponent>() {

    fun getLayoutId() = R.layout.account_hold_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calling super first lets the base class still receive each result before it is relayed.
        super.onActivityResult(requestCode, resultCode, data)
        relay(ActivityResult(requestCode, resultCode, data))
    }

}
