/*
 * Exposes the view model's SDK as a function from an SDK id to its consent status, failing if the
 * SDK is unset.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

internal class ConsentStatusForSdkFunction(
    private val viewModel: PreferenceCenterViewModel,
) : Function1<String, Int?> {
    override fun invoke(sdkId: String): Int? =
        viewModel.sdk!!.getConsentStatusForSDKId(sdkId)
}
