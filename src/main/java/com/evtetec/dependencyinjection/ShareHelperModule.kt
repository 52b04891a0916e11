/*
 * Builds a new ShareHelper from activity and string helpers plus the Courier qualified with
 * MviParentCourier.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.StringHelper

class ShareHelperModule {

    fun providerShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        @MviParentCourier courier: Courier
    ) = ShareHelper(activityHelper, stringHelper, courier)

}
