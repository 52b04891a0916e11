/*
 * Reads the AccountHoldItem parcelable stored under the "accountHold" key of a Bundle and returns
 * it untyped as Object.
 */
package com.evtetec.paywall.accounthold.injection;

import android.os.Bundle;

import com.solrotix.billing.accounthold.AccountHoldItem;

public final class AccountHoldBundleReader {

    public static Object readAccountHold(Bundle bundle) {
        return bundle.getParcelable("accountHold", AccountHoldItem.class);
    }
}
