package com.evtetec.paywall.accounthold

import android.content.Intent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent

/**
 * Hosts the account hold flow and relays activity results to the MVI cycle.
 */
class AccountHoldActivity : MviActivity<AccountHoldSubcomponent>() {

    /**
     * Calls super first so fragments still receive their results, then relays the same result into
     * the MVI event stream.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        relay(ActivityResult(requestCode, resultCode, data))
    }

}
