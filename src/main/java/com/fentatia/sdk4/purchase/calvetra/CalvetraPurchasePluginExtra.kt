package com.fentatia.sdk4.purchase.calvetra

import android.content.Context
import com.fentatia.sdk4.work.AndroidContextExtra

/**
 * Gives the purchase plugin the application context its retry database opens in.
 */
class CalvetraPurchasePluginExtra(override val appContext: Context) : AndroidContextExtra
