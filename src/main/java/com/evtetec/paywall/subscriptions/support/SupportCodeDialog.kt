/*
 * Loads the "customerSupportData" config as a string from PaywallManager and shows a
 * SupportCodeDialog through the activity's support fragment manager. The dialog gets parsed
 * CustomerSupportData, or null when there is no usable config.
 */
package com.evtetec.paywall.subscriptions.support

import androidx.fragment.app.FragmentActivity
import com.evtetec.courier.Courier
import com.solrotix.billing.utils.PaywallManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

const val CUSTOMER_SUPPORT_SETTINGS = "customerSupportSettings"
const val PHONE = "phone"
const val EMAIL = "email"
const val WEB_SUPPORT = "webSupport"

@Suppress("BlockingMethodInNonBlockingContext")
@Throws(IOException::class)
fun supportDialog(
    activity: FragmentActivity,
    paywallManager: PaywallManager,
    courier: Courier
) {
    val json = paywallManager.loadConfigAsString(activity, "customerSupportData")
    // A blank string or a literal empty object both count as no configuration, so the dialog opens
    // with null data and no parsing happens.
    if (json.isBlank() || json == "{}") {
        SupportCodeDialog
            .newInstance(null, courier)
            .show(activity.supportFragmentManager, "")
    } else {
        // The reflection-based Kotlin adapter factory lets Moshi build CustomerSupportData.
        // Malformed JSON makes fromJson throw, which is why the function declares IOException.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(CustomerSupportData::class.java)
        SupportCodeDialog
            .newInstance(adapter.fromJson(json), courier)
            .show(activity.supportFragmentManager, "")
    }
}
