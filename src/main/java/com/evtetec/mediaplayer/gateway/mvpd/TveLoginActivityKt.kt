@file:JvmName("TveLoginActivityKt")

package com.evtetec.mediaplayer.gateway.mvpd

import android.content.Context
import android.content.Intent

/**
 * Result code that TveLoginActivity and MultichannelVideoProviderDistributorActivity set only after
 * a successful provider login; callers compare against it rather than RESULT_OK.
 */
const val PROVIDER_LOGIN_SUCCESSFUL = 101

internal fun createTveLoginIntent(context: Context): Intent {
    return Intent(context, TveLoginActivity::class.java)
}
