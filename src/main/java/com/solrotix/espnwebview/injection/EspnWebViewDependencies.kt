package com.solrotix.espnwebview.injection

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.espnwebview.view.WebViewConfiguration
import com.solrotix.fantasy.injection.glue.DeepLinkRouter

/**
 * Dependencies required by the ESPN web view feature
 */
data class EspnWebViewDependencies(
    val linkLanguageHandler: DeepLinkRouter,
    val breadCrumber: BreadCrumber,
    val activityHelper: ActivityHelper,
    val courier: Courier,
    val webViewConfiguration: WebViewConfiguration,
    val appVersion: String,
    val ageBandQueryValue: () -> String?
)
